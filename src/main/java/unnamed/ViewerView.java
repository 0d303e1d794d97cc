/*
 * Holds the viewer answer: the page images in order, plus the hex AES key and IV shared by all of
 * them. pageListParse copies the key and IV into each image URL's fragment, and decryptImage turns
 * them back into bytes.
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
 * The answer of the site's viewer API: the page images and the hex AES key and IV that they are
 * encrypted with. Its serializer is ViewerViewSerializer.
 */
public final class ViewerView {
    /**
     * Slot 0 holds the pages' list serializer; slots 1 and 2 are null since aesKey and aesIv are
     * written as plain strings.
     */
    private static final Lazy[] childSerializers = {
        LazyKt.lazy(() -> BuiltinSerializersKt.ListSerializer(ViewerImageSerializer.INSTANCE)),
        null,
        null
    };
    private final List<ViewerImage> pages;
    private final String aesKey;
    private final String aesIv;

    public ViewerView(List<ViewerImage> pages, String aesKey, String aesIv) {
        this.pages = pages;
        this.aesKey = aesKey;
        this.aesIv = aesIv;
    }

    /**
     * Mask 7 requires pages, aesKey and aesIv as bits 0, 1 and 2; seen 3 lacks the IV and throws a
     * missing-field exception.
     */
    public ViewerView(int seen, List<ViewerImage> pages, String aesKey, String aesIv, SerializationConstructorMarker marker) {
        this(pages, aesKey, aesIv);
        if ((seen & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, ViewerViewSerializer.INSTANCE.getDescriptor());
        }
    }

    public static Lazy[] getChildSerializers() {
        return childSerializers;
    }

    public static void write$Self(ViewerView self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, (KSerializer) childSerializers[0].getValue(), self.pages);
        output.encodeStringElement(serialDesc, 1, self.aesKey);
        output.encodeStringElement(serialDesc, 2, self.aesIv);
    }

    public List<ViewerImage> getPages() {
        return pages;
    }

    public String getAesKey() {
        return aesKey;
    }

    public String getAesIv() {
        return aesIv;
    }
}
