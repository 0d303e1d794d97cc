/*
 * Wraps the list of titles inside the title_list answer; searchMangaParse walks it and keeps the
 * titles whose name contains the query.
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

/**
 * The titles of the site's title list. Its serializer is TitleListSerializer.
 */
public final class TitleList {
    /**
     * Slot 0 matches element 0, titles, and holds its list serializer, made on first use.
     */
    private static final Lazy[] childSerializers = {
        LazyKt.lazy(() -> BuiltinSerializersKt.ListSerializer(CsrTitleSerializer.INSTANCE))
    };
    private final List<CsrTitle> titles;

    public TitleList(List<CsrTitle> titles) {
        this.titles = titles;
    }

    /**
     * Throws a missing-field exception unless bit 0 of seen shows titles was decoded.
     */
    public TitleList(int seen, List<CsrTitle> titles, SerializationConstructorMarker marker) {
        this(titles);
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, TitleListSerializer.INSTANCE.getDescriptor());
        }
    }

    public static Lazy[] getChildSerializers() {
        return childSerializers;
    }

    public static void writeSelf(TitleList self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Writes titles with the slot 0 serializer.
        output.encodeSerializableElement(serialDesc, 0, (KSerializer) childSerializers[0].getValue(), self.titles);
    }

    public List<CsrTitle> getTitles() {
        return titles;
    }
}
