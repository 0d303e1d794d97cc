/*
 * Reads and writes TitleDetailView values made of a CsrTitle, an optional list of authors, an
 * optional description string and a list of chapters, tagged with protobuf field numbers 2, 3, 6
 * and 8. The two list serializers are not built here. They come from
 * TitleDetailView.getChildSerializers(), an array of Lazy values indexed by element, of which only
 * slots 1 and 3 are read. Encoding goes to TitleDetailView.write$Self. Decoding fills four locals
 * in declared order or by index, sets one mask bit per element seen, and passes the mask and the
 * values to the TitleDetailView constructor.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TitleDetailViewSerializer implements GeneratedSerializer<TitleDetailView> {
    public static final TitleDetailViewSerializer INSTANCE = new TitleDetailViewSerializer();
    private static final SerialDescriptor descriptor;

    private TitleDetailViewSerializer() {
    }

    static {
        // The index order is title 0, authors 1, description 2 and chapters 3. childSerializers,
        // the getChildSerializers slots and the branches in deserialize all rely on this order.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.corocoroonline.TitleDetailView", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(2));
        pluginGeneratedSerialDescriptor.addElement("authors", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(3));
        pluginGeneratedSerialDescriptor.addElement("description", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(6));
        pluginGeneratedSerialDescriptor.addElement("chapters", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(8));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, TitleDetailView value) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        TitleDetailView.write$Self(value, beginStructure, desc);
        beginStructure.endStructure(desc);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // authors and description are wrapped with getNullable, while title and chapters are not.
        // The Lazy slots are resolved with getValue on each call.
        return new KSerializer[]{CsrTitleSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer) TitleDetailView.getChildSerializers()[1].getValue()), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) TitleDetailView.getChildSerializers()[3].getValue()};
    }

    @Override
    public TitleDetailView deserialize(Decoder decoder) {
        int mask;
        CsrTitle title;
        List authors;
        String description;
        List chapters;
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        // The Lazy array is fetched once up front so both decoding paths use the same entries:
        // slot 1 serves authors and slot 3 serves chapters.
        Lazy[] childSerializers = TitleDetailView.getChildSerializers();
        if (beginStructure.decodeSequentially()) {
            title = (CsrTitle) beginStructure.decodeSerializableElement(desc, 0, CsrTitleSerializer.INSTANCE, null);
            authors = (List) beginStructure.decodeNullableSerializableElement(desc, 1, (DeserializationStrategy) childSerializers[1].getValue(), null);
            description = beginStructure.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, null);
            chapters = (List) beginStructure.decodeSerializableElement(desc, 3, (DeserializationStrategy) childSerializers[3].getValue(), null);
            // All four elements were read in order, so every bit of 15, binary 1111, is set.
            mask = 15;
        } else {
            mask = 0;
            authors = null;
            title = null;
            description = null;
            chapters = null;
            boolean decoding = true;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                if (decodeElementIndex == CompositeDecoder.DECODE_DONE) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    title = (CsrTitle) beginStructure.decodeSerializableElement(desc, 0, CsrTitleSerializer.INSTANCE, title);
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    // The authors list decoded so far goes in as the previous value, so a repeated
                    // element is decoded with the earlier list available.
                    authors = (List) beginStructure.decodeNullableSerializableElement(desc, 1, (DeserializationStrategy) childSerializers[1].getValue(), authors);
                    mask |= 2;
                } else if (decodeElementIndex == 2) {
                    description = beginStructure.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, description);
                    // A description element that is present sets bit 2 even when its decoded value
                    // is null.
                    mask |= 4;
                } else if (decodeElementIndex != 3) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    chapters = (List) beginStructure.decodeSerializableElement(desc, 3, (DeserializationStrategy) childSerializers[3].getValue(), chapters);
                    mask |= 8;
                }
            }
        }
        beginStructure.endStructure(desc);
        // Example: input with a title and chapters but no authors or description leaves a mask of
        // 1 | 8 = 9, with authors and description null.
        return new TitleDetailView(mask, title, authors, description, chapters, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
