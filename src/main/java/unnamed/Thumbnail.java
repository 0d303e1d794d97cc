/*
 * Carries the src of a ranked title's thumbnail, which rankingParse uses directly as the manga's
 * thumbnail URL.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * The thumbnail of a ranked title in the site's ranking payload. Its serializer is
 * RscRankingThumbnailSerializer.
 */
public final class Thumbnail {
    private final String src;

    public Thumbnail(String src) {
        this.src = src;
    }

    /**
     * Throws a missing-field exception unless bit 0 of seen shows src was decoded.
     */
    public Thumbnail(int seen, String src, SerializationConstructorMarker marker) {
        this(src);
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RscRankingThumbnailSerializer.INSTANCE.getDescriptor());
        }
    }

    /**
     * src is the one element, written at index 0 as a plain string.
     */
    public static void write(Thumbnail self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.src);
    }

    public String getSrc() {
        return src;
    }
}
