/*
 * Reads and writes CsrAuthor values as a structure with one required string element, "name",
 * tagged with protobuf field number 2. serialize hands the element writing to CsrAuthor.write$Self
 * between beginStructure and endStructure. deserialize reads the element either in declared order
 * or by index, tracks it in a bit mask, and passes the mask and the value to the CsrAuthor
 * constructor. The descriptor is built once in the static block and shared by the single INSTANCE.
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

public final class CsrAuthorSerializer implements GeneratedSerializer<CsrAuthor> {
    public static final CsrAuthorSerializer INSTANCE = new CsrAuthorSerializer();
    private static final SerialDescriptor descriptor;

    private CsrAuthorSerializer() {
    }

    static {
        // The descriptor is sized for exactly one element. pushAnnotation attaches the
        // ProtoNumberImpl to the element added just before it, so each addElement must come before
        // its pushAnnotation.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.corocoroonline.CsrAuthor", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(2));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, CsrAuthor value) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        CsrAuthor.write$Self(value, beginStructure, desc);
        beginStructure.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public CsrAuthor deserialize(Decoder decoder) {
        String name = null;
        int mask;
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        boolean decoding = true;
        // A sequential decoder supplies every element in declared order, so the index loop is
        // skipped and the mask is set to 1 directly.
        if (beginStructure.decodeSequentially()) {
            name = beginStructure.decodeStringElement(desc, 0);
            mask = 1;
        } else {
            mask = 0;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                // DECODE_DONE ends the loop; if it comes first, the mask stays 0 and name stays null.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    decoding = false;
                } else if (decodeElementIndex != 0) {
                    // Any index other than 0 names a field this descriptor does not declare, so
                    // the whole decode fails.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    name = beginStructure.decodeStringElement(desc, 0);
                    mask |= 1;
                }
            }
        }
        beginStructure.endStructure(desc);
        // Bit 0 of the mask tells the constructor whether name was read. The trailing null fills
        // the constructor's last argument.
        return new CsrAuthor(mask, name, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
