/*
 * Holds the point cost of one chapter, which chapterListParse reads to mark paid chapters, and
 * writes it back through a nullable element.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * The points a chapter costs; null or 0 when it is free. Its serializer is CsrPointsSerializer.
 */
public final class ChapterPoints {
    private final Integer point;

    public ChapterPoints(Integer point) {
        this.point = point;
    }

    /**
     * Used in decoding: seen has bit 0 set when point was read; without it the constructor throws
     * a missing-field exception, even though the value itself may be null.
     */
    public ChapterPoints(int seen, Integer point, SerializationConstructorMarker marker) {
        this(point);
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CsrPointsSerializer.INSTANCE.getDescriptor());
        }
    }

    public static void writeSelf(ChapterPoints self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, self.point);
    }

    public Integer getPoint() {
        return point;
    }
}
