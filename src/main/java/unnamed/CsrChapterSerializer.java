/*
 * Reads and writes CsrChapter values made of an int id, a string name, an optional ChapterPoints
 * value handled by CsrPointsSerializer, and a long startEpoch, tagged with protobuf field numbers
 * 1, 2, 5 and 9. Encoding goes to CsrChapter.write$Self inside a structure. Decoding fills local
 * variables either in declared order or by element index, and records each element it reads as one
 * bit of a mask. That mask goes to the CsrChapter constructor along with the values. The shared
 * descriptor is built once for the single INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CsrChapterSerializer implements GeneratedSerializer<CsrChapter> {
    public static final CsrChapterSerializer INSTANCE = new CsrChapterSerializer();
    private static final SerialDescriptor descriptor;

    private CsrChapterSerializer() {
    }

    static {
        // Element indexes follow the order of the addElement calls, from id at 0 to startEpoch at
        // 3. The deserialize branches and the childSerializers array must keep that order. The
        // field numbers 1, 2, 5 and 9 are wire tags and are separate from these indexes.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.corocoroonline.CsrChapter", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(1));
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(2));
        pluginGeneratedSerialDescriptor.addElement("points", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(5));
        pluginGeneratedSerialDescriptor.addElement("startEpoch", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(9));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, CsrChapter value) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        CsrChapter.write$Self(value, beginStructure, desc);
        beginStructure.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // points is wrapped with getNullable, so a null ChapterPoints can be encoded and decoded.
        // The other three elements are a non-null int, string and long.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(CsrPointsSerializer.INSTANCE), LongSerializer.INSTANCE};
    }

    @Override
    public CsrChapter deserialize(Decoder decoder) {
        int mask;
        int id;
        String name;
        ChapterPoints points;
        long startEpoch;
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        // A sequential decoder delivers all four elements in order, so the mask is 15, binary
        // 1111, with one bit per element.
        if (beginStructure.decodeSequentially()) {
            id = beginStructure.decodeIntElement(desc, 0);
            name = beginStructure.decodeStringElement(desc, 1);
            points = (ChapterPoints) beginStructure.decodeNullableSerializableElement(desc, 2, CsrPointsSerializer.INSTANCE, null);
            startEpoch = beginStructure.decodeLongElement(desc, 3);
            mask = 15;
        } else {
            // These are the defaults for elements never seen: 0 for id and startEpoch, null for
            // name and points. Their mask bits stay clear.
            startEpoch = 0;
            mask = 0;
            name = null;
            points = null;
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
                } else if (decodeElementIndex == 2) {
                    // The points value read so far is handed to the decoder as the previous value.
                    // A repeated occurrence of this element is then decoded with the earlier one
                    // available instead of starting from null.
                    points = (ChapterPoints) beginStructure.decodeNullableSerializableElement(desc, 2, CsrPointsSerializer.INSTANCE, points);
                    mask |= 4;
                } else if (decodeElementIndex != 3) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    startEpoch = beginStructure.decodeLongElement(desc, 3);
                    // Example: input with only id and startEpoch leaves the mask at 1 | 8 = 9,
                    // with bits 1 and 2 clear for name and points.
                    mask |= 8;
                }
            }
        }
        beginStructure.endStructure(desc);
        return new CsrChapter(mask, id, name, points, startEpoch, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
