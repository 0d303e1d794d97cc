/*
 * Holds the decoded title_detail answer, which serves two parse steps: mangaDetailsParse reads the
 * title, authors and description, and chapterListParse reads the chapters. Lists use lazily built
 * serializers looked up by element index.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The answer of the site's title_detail API: the title, its authors, description and chapters. Its
 * serializer is TitleDetailViewSerializer.
 */
public final class TitleDetailView {
    /**
     * Slots 1 and 3 hold the list serializers of authors and chapters, matching their element
     * indices; slots 0 and 2 are null because title and description use fixed serializers in
     * write$Self.
     */
    private static final Lazy[] childSerializers = {
        null,
        LazyKt.lazy(() -> BuiltinSerializersKt.ListSerializer(CsrAuthorSerializer.INSTANCE)),
        null,
        LazyKt.lazy(() -> BuiltinSerializersKt.ListSerializer(CsrChapterSerializer.INSTANCE))
    };
    private final CsrTitle title;
    private final List<CsrAuthor> authors;
    private final String description;
    private final List<CsrChapter> chapters;

    public TitleDetailView(CsrTitle title, List<CsrAuthor> authors, String description, List<CsrChapter> chapters) {
        this.title = title;
        this.authors = authors;
        this.description = description;
        this.chapters = chapters;
    }

    /**
     * Mask 15 requires all four elements, title, authors, description and chapters, as bits 0 to
     * 3; seen 11 lacks bit 2, the description, and throws a missing-field exception.
     */
    public TitleDetailView(int seen, CsrTitle title, List<CsrAuthor> authors, String description, List<CsrChapter> chapters, SerializationConstructorMarker marker) {
        this(title, authors, description, chapters);
        if ((seen & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, TitleDetailViewSerializer.INSTANCE.getDescriptor());
        }
    }

    public static Lazy[] getChildSerializers() {
        return childSerializers;
    }

    public static void write$Self(TitleDetailView self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, CsrTitleSerializer.INSTANCE, self.title);
        // authors and description go out as nullable elements, so either may be null, while title
        // and chapters are written as non-null.
        output.encodeNullableSerializableElement(serialDesc, 1, (KSerializer) childSerializers[1].getValue(), self.authors);
        output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.description);
        output.encodeSerializableElement(serialDesc, 3, (KSerializer) childSerializers[3].getValue(), self.chapters);
    }

    public CsrTitle getTitle() {
        return title;
    }

    public List<CsrAuthor> getAuthors() {
        return authors;
    }

    public String getDescription() {
        return description;
    }

    public List<CsrChapter> getChapters() {
        return chapters;
    }
}
