/*
 * Carries one chapter of the title_detail answer, from which chapterListParse builds the chapter
 * URL, the name with a lock for paid chapters, and the upload time.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * A chapter of a title, as the site's CSR API sends it; startEpoch is in seconds. Its serializer is
 * CsrChapterSerializer.
 */
public final class CsrChapter {
    private final int id;
    private final String name;
    private final ChapterPoints points;
    private final long startEpoch;

    public CsrChapter(int id, String name, ChapterPoints points, long startEpoch) {
        this.id = id;
        this.name = name;
        this.points = points;
        this.startEpoch = startEpoch;
    }

    /**
     * seen holds one bit per field in the order id, name, points, startEpoch; all four bits, mask
     * 15, must be set, so seen 7 (startEpoch missing) gives 7 & 15 = 7 and throws a missing-field
     * exception.
     */
    public CsrChapter(int seen, int id, String name, ChapterPoints points, long startEpoch, SerializationConstructorMarker marker) {
        this(id, name, points, startEpoch);
        if ((seen & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, CsrChapterSerializer.INSTANCE.getDescriptor());
        }
    }

    /**
     * Fields are written by element index 0 to 3; points uses a nullable element so a free chapter
     * can carry no points object.
     */
    public static void write$Self(CsrChapter self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, self.id);
        output.encodeStringElement(serialDesc, 1, self.name);
        output.encodeNullableSerializableElement(serialDesc, 2, CsrPointsSerializer.INSTANCE, self.points);
        output.encodeLongElement(serialDesc, 3, self.startEpoch);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ChapterPoints getPoints() {
        return points;
    }

    public long getStartEpoch() {
        return startEpoch;
    }
}
