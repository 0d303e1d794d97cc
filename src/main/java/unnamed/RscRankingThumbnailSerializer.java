/*
 * Converts a Thumbnail to and from a kotlinx.serialization structure that has one required string
 * element, "src". Decoding reads that element in sequential or indexed mode and records in a bit
 * mask whether it arrived. The mask and the value then go to the Thumbnail constructor. Encoding
 * opens the structure, lets Thumbnail.write emit the elements, and closes it. One shared INSTANCE
 * and one descriptor are built in the static initializer, and every method reads that descriptor.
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

public final class RscRankingThumbnailSerializer implements GeneratedSerializer {
   public static final RscRankingThumbnailSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   private RscRankingThumbnailSerializer() {
   }

   public final Thumbnail decodeRscRankingThumbnail(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      // Bit mask of the elements that were present in the input
      int seenMask = 1;
      String src;
      // In sequential mode the format supplies elements in declaration order with none missing, so
      // element 0 is read directly and the mask keeps its initial 1.
      if (compositeDecoder.decodeSequentially()) {
         src = compositeDecoder.decodeStringElement(serialDescriptor, 0);
      } else {
         src = null;
         // In indexed mode nothing is assumed present, so the mask starts at 0 and becomes 1 only
         // when index 0 is seen; an input without "src" ends with mask 0 and a null src.
         seenMask = 0;

         boolean reading = true;
         while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch(index) {
            case CompositeDecoder.DECODE_DONE:
               reading = false;
               break;
            case 0:
               // A repeated "src" overwrites the earlier value, and the mask stays 1.
               src = compositeDecoder.decodeStringElement(serialDescriptor, 0);
               seenMask = 1;
               break;
            default:
               // Any index other than 0 or the end marker is outside the one-element descriptor.
               throw new UnknownFieldException(index);
            }
         }
      }

      // The structure is closed only after all elements are read, so the decoder can finish
      // consuming it before the object is built.
      compositeDecoder.endStructure(serialDescriptor);
      return new Thumbnail(seenMask, src, null);
   }

   public final void encodeRscRankingThumbnail(Encoder encoder, Thumbnail value) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      Thumbnail.write(value, compositeEncoder, serialDescriptor);
      compositeEncoder.endStructure(serialDescriptor);
   }

   public final KSerializer[] childSerializers() {
      // A single String serializer, matching element 0 of the descriptor.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   public Object deserialize(Decoder decoder) {
      return decodeRscRankingThumbnail(decoder);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      encodeRscRankingThumbnail(encoder, (Thumbnail) value);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   static {
      INSTANCE = new RscRankingThumbnailSerializer();
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.corocoroonline.RscRankingThumbnail", INSTANCE, 1);
      // false marks "src" as not optional, which is why it counts as required.
      serialDescriptor.addElement("src", false);
      descriptor = serialDescriptor;
   }
}
