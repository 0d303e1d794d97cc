/*
 * Reads and writes CsrImage values as a structure with one required string element, "url", tagged
 * with protobuf field number 1. Writing goes through CsrImage.write$Self between beginStructure
 * and endStructure. Reading takes the element in declared order or by index and records whether it
 * was seen in a one-bit mask. Both the mask and the url are passed to the CsrImage constructor.
 * The descriptor is created once in the static block for the single INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CsrImageSerializer implements GeneratedSerializer<CsrImage> {
    public static final CsrImageSerializer INSTANCE = new CsrImageSerializer();
    private static final SerialDescriptor descriptor;

    private CsrImageSerializer() {
    }

    static {
        // The element count of 1 must match the number of addElement calls. pushAnnotation labels
        // the element added just before it.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.corocoroonline.CsrImage", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("url", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(1));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, CsrImage value) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        CsrImage.write$Self(value, beginStructure, desc);
        beginStructure.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public CsrImage deserialize(Decoder decoder) {
        String url = null;
        int mask;
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        boolean decoding = true;
        // A sequential decoder supplies the single element without indexes, so the mask is set to
        // 1 at once.
        if (beginStructure.decodeSequentially()) {
            url = beginStructure.decodeStringElement(desc, 0);
            mask = 1;
        } else {
            mask = 0;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                // DECODE_DONE ends the structure; if it arrives first, url stays null and the mask stays 0.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    decoding = false;
                } else if (decodeElementIndex != 0) {
                    // Only index 0 is declared, so any other index fails the whole decode.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    url = beginStructure.decodeStringElement(desc, 0);
                    // A repeated url element overwrites the earlier string, and OR-ing keeps the
                    // mask at 1.
                    mask |= 1;
                }
            }
        }
        beginStructure.endStructure(desc);
        // The constructor receives the mask, where bit 0 means url was read, then the url and a
        // trailing null.
        return new CsrImage(mask, url, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
