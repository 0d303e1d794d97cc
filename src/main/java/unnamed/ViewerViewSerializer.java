/*
 * Reads and writes ViewerView values made of a list of pages and two strings, aesKey and aesIv,
 * tagged with protobuf field numbers 2, 19 and 20. The serializer for the pages list comes from
 * slot 0 of the Lazy array returned by ViewerView.getChildSerializers(), and both strings use
 * StringSerializer. Encoding goes to ViewerView.write$Self inside a structure. Decoding collects
 * the three values in declared order or by index and marks each one read in a bit mask. The mask
 * and the values are then passed to the ViewerView constructor.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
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

public final class ViewerViewSerializer implements GeneratedSerializer<ViewerView> {
    public static final ViewerViewSerializer INSTANCE = new ViewerViewSerializer();
    private static final SerialDescriptor descriptor;

    private ViewerViewSerializer() {
    }

    static {
        // The element indexes are pages 0, aesKey 1 and aesIv 2, following these addElement calls.
        // They must line up with childSerializers and deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.corocoroonline.ViewerView", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("pages", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(2));
        pluginGeneratedSerialDescriptor.addElement("aesKey", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(19));
        pluginGeneratedSerialDescriptor.addElement("aesIv", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(20));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, ViewerView value) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        ViewerView.write$Self(value, beginStructure, desc);
        beginStructure.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Both strings are plain, non-nullable StringSerializer entries, so they are read with
        // decodeStringElement rather than a nullable decode.
        return new KSerializer[]{(KSerializer) ViewerView.getChildSerializers()[0].getValue(), StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public ViewerView deserialize(Decoder decoder) {
        int mask;
        String aesKey;
        String aesIv;
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        Lazy[] childSerializers = ViewerView.getChildSerializers();
        // pages starts as null, so in the index loop the first occurrence has no previous value
        // and any later one receives the list decoded before it.
        List pages = null;
        if (beginStructure.decodeSequentially()) {
            pages = (List) beginStructure.decodeSerializableElement(desc, 0, (DeserializationStrategy) childSerializers[0].getValue(), null);
            aesKey = beginStructure.decodeStringElement(desc, 1);
            aesIv = beginStructure.decodeStringElement(desc, 2);
            // Sequential decoding reads all three elements in order, so the mask is 7, binary 111.
            mask = 7;
        } else {
            aesKey = null;
            aesIv = null;
            mask = 0;
            boolean decoding = true;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                // DECODE_DONE marks the end of the structure; any other value is an element index.
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    pages = (List) beginStructure.decodeSerializableElement(desc, 0, (DeserializationStrategy) childSerializers[0].getValue(), pages);
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    aesKey = beginStructure.decodeStringElement(desc, 1);
                    mask |= 2;
                } else if (decodeElementIndex != 2) {
                    // Index 3 or higher has no element in the descriptor and aborts the whole
                    // decode.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    aesIv = beginStructure.decodeStringElement(desc, 2);
                    mask |= 4;
                }
            }
        }
        beginStructure.endStructure(desc);
        // Example: input carrying only aesKey and aesIv gives a mask of 2 | 4 = 6, with pages null
        // and bit 0 clear.
        return new ViewerView(mask, pages, aesKey, aesIv, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
