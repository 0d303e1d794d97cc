/*
 * Carries an image URL of the CSR API; CsrTitle uses it for its thumbnail, which the source copies
 * into the manga's thumbnail URL.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * An image of the site's CSR API, by its URL. Its serializer is CsrImageSerializer.
 */
public final class CsrImage {
    private final String url;

    public CsrImage(String url) {
        this.url = url;
    }

    /**
     * Throws a missing-field exception unless bit 0 of seen shows the url was decoded.
     */
    public CsrImage(int seen, String url, SerializationConstructorMarker marker) {
        this(url);
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CsrImageSerializer.INSTANCE.getDescriptor());
        }
    }

    public static void write$Self(CsrImage self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.url);
    }

    public String getUrl() {
        return url;
    }
}
