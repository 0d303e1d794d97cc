/*
 * Converts CsrTitle values to and from a three-element structure: an Int id, a String name and a
 * nullable CsrImage thumbnail, tagged as protobuf fields 1, 3 and 5. The descriptor is built once
 * in the static block. readStruct fills locals and a presence mask, then builds CsrTitle from
 * them. writeStruct places CsrTitle.writeSelf between beginStructure and endStructure. Decoding of
 * the thumbnail is handed to CsrImageSerializer.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CsrTitleSerializer implements GeneratedSerializer {

   public static final CsrTitleSerializer INSTANCE = new CsrTitleSerializer();
   private static final SerialDescriptor descriptor;


   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.corocoroonline.CsrTitle", INSTANCE, 3);
      serialDescriptor.addElement("id", false);
      // Each pushAnnotation tags the element added just before it, so every addElement and
      // pushAnnotation pair must stay together and in this order.
      serialDescriptor.pushAnnotation(new ProtoNumberImpl(1));
      serialDescriptor.addElement("name", false);
      serialDescriptor.pushAnnotation(new ProtoNumberImpl(3));
      serialDescriptor.addElement("thumbnail", false);
      serialDescriptor.pushAnnotation(new ProtoNumberImpl(5));
      descriptor = serialDescriptor;
   }

   private CsrTitleSerializer() {}

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   public Object deserialize(Decoder decoder) {
      return this.readStruct(decoder);
   }

   public void serialize(Encoder encoder, Object value) {
      this.writeStruct(encoder, (CsrTitle)value);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final KSerializer[] childSerializers() {
      // The order follows element indices 0, 1, 2; the thumbnail serializer is made nullable
      // because that field may hold null.
      return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(CsrImageSerializer.INSTANCE)};
   }

   public final CsrTitle readStruct(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      int id;
      CsrImage thumbnail;
      String name;
      // bit mask of the elements that were read
      int seenFields;
      if(compositeDecoder.decodeSequentially()) {
         id = compositeDecoder.decodeIntElement(serialDescriptor, 0);
         name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
         thumbnail = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, CsrImageSerializer.INSTANCE, null);
         // Each element owns one bit: id is 1, name is 2 and thumbnail is 4, so 1|2|4 = 7 means
         // all three were read.
         seenFields = 7;
      } else {
         name = null;
         thumbnail = null;
         // These defaults remain for any element the input leaves out. For example, a structure
         // with only id and thumbnail ends with seenFields 1|4 = 5 and name still null.
         id = 0;
         seenFields = 0;
         boolean reading = true;

         while(reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if(index != CompositeDecoder.DECODE_DONE) {
               if(index != 0) {
                  if(index != 1) {
                     if(index != 2) {
                        // Any index outside 0..2, other than the DECODE_DONE end marker, throws.
                        throw new UnknownFieldException(index);
                     }

                     // A repeated thumbnail receives the earlier value as previousValue.
                     thumbnail = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, CsrImageSerializer.INSTANCE, thumbnail);
                     seenFields |= 4;
                     // continue skips the tail of the loop; only DECODE_DONE reaches reading =
                     // false.
                     continue;
                  }

                  name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                  seenFields |= 2;
                  continue;
               }

               id = compositeDecoder.decodeIntElement(serialDescriptor, 0);
               seenFields |= 1;
               continue;
            }

            reading = false;
         }
      }

      compositeDecoder.endStructure(serialDescriptor);
      // The mask goes first so the constructor receives which elements were present; the trailing
      // null fills its last parameter.
      return new CsrTitle(seenFields, id, name, thumbnail, null);
   }

   public final void writeStruct(Encoder encoder, CsrTitle value) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      CsrTitle.writeSelf(value, compositeEncoder, serialDescriptor);
      compositeEncoder.endStructure(serialDescriptor);
   }

}
