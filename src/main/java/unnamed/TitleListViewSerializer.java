/*
 * Converts TitleListView values to and from a one-element structure whose element, list, is a
 * nullable TitleList tagged as protobuf field 1. Decoding of that nested message is handed to
 * TitleListSerializer, so reading a TitleListView walks two structures: this one, then the
 * TitleList inside it. readStruct records in a mask whether list appeared. writeStruct places
 * TitleListView.writeSelf between beginStructure and endStructure.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TitleListViewSerializer implements GeneratedSerializer {

   public static final TitleListViewSerializer INSTANCE = new TitleListViewSerializer();
   private static final SerialDescriptor descriptor;


   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.corocoroonline.TitleListView", INSTANCE, 1);
      serialDescriptor.addElement("list", false);
      // Must follow addElement directly, since pushAnnotation tags the element added last.
      serialDescriptor.pushAnnotation(new ProtoNumberImpl(1));
      descriptor = serialDescriptor;
   }

   private TitleListViewSerializer() {}

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   public Object deserialize(Decoder decoder) {
      return this.readStruct(decoder);
   }

   public void serialize(Encoder encoder, Object value) {
      this.writeStruct(encoder, (TitleListView)value);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final KSerializer[] childSerializers() {
      // Made nullable so the child serializer matches a list field that can hold null.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(TitleListSerializer.INSTANCE)};
   }

   public final TitleListView readStruct(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      // bit mask of the elements that were read
      int seenFields = 0;
      TitleList list = null;
      if(compositeDecoder.decodeSequentially()) {
         // The cast is needed because the generic element decode returns an untyped value here.
         list = (TitleList)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, TitleListSerializer.INSTANCE, null);
         seenFields = 1;
      } else {
         boolean reading = true;

         while(reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if(index != CompositeDecoder.DECODE_DONE) {
               // Only index 0 exists. Anything other than 0 or the DECODE_DONE end marker throws
               // UnknownFieldException.
               if(index != 0) {
                  throw new UnknownFieldException(index);
               }

               // If index 0 appears again, the earlier TitleList is passed as previousValue.
               list = (TitleList)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, TitleListSerializer.INSTANCE, list);
               seenFields = 1;
            } else {
               reading = false;
            }
         }
      }

      compositeDecoder.endStructure(serialDescriptor);
      // seenFields is 1 whenever index 0 was read, even if the decoded value was null, and 0 if
      // the structure closed without it.
      return new TitleListView(seenFields, list, null);
   }

   public final void writeStruct(Encoder encoder, TitleListView value) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      TitleListView.writeSelf(value, compositeEncoder, serialDescriptor);
      compositeEncoder.endStructure(serialDescriptor);
   }

}
