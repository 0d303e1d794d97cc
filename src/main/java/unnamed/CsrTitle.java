/*
 * Carries the id, name and optional thumbnail of a title, shared by the title_list and
 * title_detail answers; the id becomes the app's "/title/<id>" URL.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * A title, as the site's CSR API sends it. Its serializer is CsrTitleSerializer.
 */
public final class CsrTitle {
    private final int id;
    private final String name;
    private final CsrImage thumbnail;

    public CsrTitle(int id, String name, CsrImage thumbnail) {
        this.id = id;
        this.name = name;
        this.thumbnail = thumbnail;
    }

    /**
     * Mask 7 covers id, name and thumbnail as bits 0, 1 and 2; all must be seen, even though
     * thumbnail's value may be null.
     */
    public CsrTitle(int seen, int id, String name, CsrImage thumbnail, SerializationConstructorMarker marker) {
        this(id, name, thumbnail);
        if ((seen & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, CsrTitleSerializer.INSTANCE.getDescriptor());
        }
    }

    public static void writeSelf(CsrTitle self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, self.id);
        output.encodeStringElement(serialDesc, 1, self.name);
        // thumbnail is written as a nullable element, matching the null checks the source makes
        // before reading its URL.
        output.encodeNullableSerializableElement(serialDesc, 2, CsrImageSerializer.INSTANCE, self.thumbnail);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public CsrImage getThumbnail() {
        return thumbnail;
    }
}
