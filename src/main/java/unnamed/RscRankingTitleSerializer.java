/*
 * Reads and writes RscRankingTitle values made of an int id, a string name and a Thumbnail handled
 * by RscRankingThumbnailSerializer. Unlike the other serializers here, this one pushes no
 * ProtoNumberImpl annotations, so the elements carry only their names and declared order. Encoding
 * goes to RscRankingTitle.write$Self. Decoding collects the three values in declared order or by
 * index and sets one mask bit per element read. The mask and the values then go to the
 * RscRankingTitle constructor.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RscRankingTitleSerializer implements GeneratedSerializer<RscRankingTitle> {
    public static final RscRankingTitleSerializer INSTANCE = new RscRankingTitleSerializer();
    private static final SerialDescriptor descriptor;

    private RscRankingTitleSerializer() {
    }

    static {
        // Indexes 0, 1 and 2 come from the order of these addElement calls. They must agree with
        // childSerializers and with the branches in deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.corocoroonline.RscRankingTitle", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("thumbnail", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, RscRankingTitle value) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        RscRankingTitle.write$Self(value, beginStructure, desc);
        beginStructure.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // The thumbnail serializer is used without getNullable, which matches the non-nullable
        // decodeSerializableElement calls in deserialize.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, RscRankingThumbnailSerializer.INSTANCE};
    }

    @Override
    public RscRankingTitle deserialize(Decoder decoder) {
        int mask;
        String name;
        Thumbnail thumbnail;
        int id;
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        // Sequential mode reads all three elements in order, which gives a mask of 7, binary 111.
        if (beginStructure.decodeSequentially()) {
            id = beginStructure.decodeIntElement(desc, 0);
            name = beginStructure.decodeStringElement(desc, 1);
            thumbnail = (Thumbnail) beginStructure.decodeSerializableElement(desc, 2, RscRankingThumbnailSerializer.INSTANCE, null);
            mask = 7;
        } else {
            // An element missing from the input keeps this default, 0 or null, and its mask bit
            // stays 0.
            mask = 0;
            name = null;
            thumbnail = null;
            id = 0;
            boolean decoding = true;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    id = beginStructure.decodeIntElement(desc, 0);
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    name = beginStructure.decodeStringElement(desc, 1);
                    mask |= 2;
                } else if (decodeElementIndex != 2) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // The thumbnail read so far is passed as the previous value, so a repeated
                    // element is decoded with the earlier one available.
                    thumbnail = (Thumbnail) beginStructure.decodeSerializableElement(desc, 2, RscRankingThumbnailSerializer.INSTANCE, thumbnail);
                    mask |= 4;
                }
            }
        }
        beginStructure.endStructure(desc);
        // Example: input giving only name and thumbnail yields a mask of 2 | 4 = 6. id is left at
        // 0 and bit 0 stays clear.
        return new RscRankingTitle(mask, id, name, thumbnail, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
