/*
 * Converts ChapterPoints values to and from a kotlinx.serialization structure with one nullable
 * Int element named point, tagged as protobuf field 2. The static block builds the descriptor
 * once. deserialize and serialize cast and forward to readStruct and writeStruct. Those methods
 * open the structure on that descriptor, read or write the element, and close it again. Writing is
 * delegated to ChapterPoints.writeSelf, so the element layout is spelled out in two places that
 * must agree.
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

public final class CsrPointsSerializer implements GeneratedSerializer {

   public static final CsrPointsSerializer INSTANCE = new CsrPointsSerializer();
   private static final SerialDescriptor descriptor;


   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.corocoroonline.CsrPoints", INSTANCE, 1);
      serialDescriptor.addElement("point", false);
      // pushAnnotation attaches to the element added last, so this call must stay directly after
      // addElement for point to carry field number 2.
      serialDescriptor.pushAnnotation(new ProtoNumberImpl(2));
      descriptor = serialDescriptor;
   }

   private CsrPointsSerializer() {}

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   public Object deserialize(Decoder decoder) {
      return this.readStruct(decoder);
   }

   public void serialize(Encoder encoder, Object value) {
      this.writeStruct(encoder, (ChapterPoints)value);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final KSerializer[] childSerializers() {
      // There is one entry per descriptor element, in index order; the Int serializer is made
      // nullable to match the Integer field.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
   }

   public final ChapterPoints readStruct(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      // bit mask of the elements that were read
      int seenFields = 0;
      Integer point = null;
      // In sequential mode the decoder delivers elements in declared order, so index 0 is read
      // directly without asking for indices.
      if(compositeDecoder.decodeSequentially()) {
         point = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, null);
         seenFields = 1;
      } else {
         boolean reading = true;

         while(reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // DECODE_DONE marks the end of the structure. Any index other than 0 is rejected.
            if(index != CompositeDecoder.DECODE_DONE) {
               if(index != 0) {
                  throw new UnknownFieldException(index);
               }

               // If index 0 appears twice, the earlier value of point is passed back as
               // previousValue.
               point = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, point);
               seenFields = 1;
            } else {
               reading = false;
            }
         }
      }

      compositeDecoder.endStructure(serialDescriptor);
      // The mask is 1 once point was read and 0 if the structure closed without it. It is the
      // constructor's first argument, and the trailing null fills its last parameter.
      return new ChapterPoints(seenFields, point, null);
   }

   public final void writeStruct(Encoder encoder, ChapterPoints value) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      ChapterPoints.writeSelf(value, compositeEncoder, serialDescriptor);
      compositeEncoder.endStructure(serialDescriptor);
   }

}
