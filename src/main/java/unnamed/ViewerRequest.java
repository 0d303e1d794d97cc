/*
 * Empty message that pageListRequest encodes as the protobuf body of its POST to the viewer API;
 * having no fields, it writes nothing and its decoding constructor ignores seen.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * The body of a request to the site's viewer API; it holds no field. Its serializer is
 * ViewerRequestSerializer.
 */
public final class ViewerRequest {

    public ViewerRequest() {
    }

    public ViewerRequest(int seen, SerializationConstructorMarker marker) {
    }

    public static void write(ViewerRequest self, CompositeEncoder output, SerialDescriptor serialDesc) {
    }
}
