/*
 * Converts RscRankingContainer values to and from a one-element structure holding rankingList, a
 * List whose serializer comes from slot 0 of RscRankingContainer.getChildSerializers(). No
 * protobuf field number is attached to the element. readStruct reads the list through either the
 * sequential or the indexed path and records its presence in a mask. writeStruct wraps
 * RscRankingContainer.writeSelf in beginStructure and endStructure.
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

public final class RscRankingContainerSerializer implements GeneratedSerializer {

   public static final RscRankingContainerSerializer INSTANCE = new RscRankingContainerSerializer();
   private static final SerialDescriptor descriptor;


   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.corocoroonline.RscRankingContainer", INSTANCE, 1);
      serialDescriptor.addElement("rankingList", false);
      descriptor = serialDescriptor;
   }

   private RscRankingContainerSerializer() {}

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   public Object deserialize(Decoder decoder) {
      return this.readStruct(decoder);
   }

   public void serialize(Encoder encoder, Object value) {
      this.writeStruct(encoder, (RscRankingContainer)value);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final KSerializer[] childSerializers() {
      // getValue on the Lazy slot resolves the list serializer the first time it is needed and
      // then yields that same value on later calls, including those in readStruct.
      return new KSerializer[]{(KSerializer)RscRankingContainer.getChildSerializers()[0].getValue()};
   }

   public final RscRankingContainer readStruct(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      // Taken once, so both decoding branches use the same lazy serializer slot.
      Lazy[] lazySerializers = RscRankingContainer.getChildSerializers();
      // bit mask of the elements that were read
      int seenFields = 0;
      List rankingList = null;
      if(compositeDecoder.decodeSequentially()) {
         // Sequential mode guarantees ordered elements, so index 0 is read without asking the
         // decoder for an index.
         rankingList = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy)lazySerializers[0].getValue(), null);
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

               // If index 0 shows up again, the list decoded so far is passed as previousValue.
               rankingList = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy)lazySerializers[0].getValue(), rankingList);
               seenFields = 1;
            } else {
               reading = false;
            }
         }
      }

      compositeDecoder.endStructure(serialDescriptor);
      // seenFields is 1 when rankingList was read, and 0 when the structure closed without it,
      // leaving rankingList null. The trailing null fills the constructor's last parameter.
      return new RscRankingContainer(seenFields, rankingList, null);
   }

   public final void writeStruct(Encoder encoder, RscRankingContainer value) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      RscRankingContainer.writeSelf(value, compositeEncoder, serialDescriptor);
      compositeEncoder.endStructure(serialDescriptor);
   }

}
