/*
 * Carries the URL of one page image from the viewer answer; pageListParse appends the key and IV
 * to it as a fragment.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * A page image of the site's viewer, by its URL. Its serializer is ViewerImageSerializer.
 */
public final class ViewerImage {
    private final String url;

    public ViewerImage(String url) {
        this.url = url;
    }

    /**
     * Throws a missing-field exception unless bit 0 of seen shows url was decoded.
     */
    public ViewerImage(int seen, String url, SerializationConstructorMarker marker) {
        this(url);
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ViewerImageSerializer.INSTANCE.getDescriptor());
        }
    }

    public static void writeSelf(ViewerImage self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.url);
    }

    public String getUrl() {
        return url;
    }
}
