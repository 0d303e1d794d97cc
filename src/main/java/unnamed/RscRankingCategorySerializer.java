/*
 * Converts RscRankingCategory values to and from a structure with a String rankingTypeName and a
 * List of titles. Unlike the protobuf-tagged serializers, its descriptor carries no field-number
 * annotations. The list serializer comes from RscRankingCategory.getChildSerializers(), an array
 * of Lazy holders indexed by element, which childSerializers and readStruct both read. readStruct
 * fills locals and a presence mask before building the object. writeStruct delegates the element
 * writes to RscRankingCategory.writeSelf.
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

public final class RscRankingCategorySerializer implements GeneratedSerializer {

   public static final RscRankingCategorySerializer INSTANCE = new RscRankingCategorySerializer();
   private static final SerialDescriptor descriptor;


   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.corocoroonline.RscRankingCategory", INSTANCE, 2);
      serialDescriptor.addElement("rankingTypeName", false);
      serialDescriptor.addElement("titles", false);
      descriptor = serialDescriptor;
   }

   private RscRankingCategorySerializer() {}

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   public Object deserialize(Decoder decoder) {
      return this.readStruct(decoder);
   }

   public void serialize(Encoder encoder, Object value) {
      this.writeStruct(encoder, (RscRankingCategory)value);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final KSerializer[] childSerializers() {
      // Slot 1 of the model's lazy array holds the titles serializer, and getValue resolves it on
      // first use. The String element uses StringSerializer directly.
      return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer)RscRankingCategory.getChildSerializers()[1].getValue()};
   }

   public final RscRankingCategory readStruct(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      // Fetched once before decoding, so both branches below read the same lazy slot.
      Lazy[] lazySerializers = RscRankingCategory.getChildSerializers();
      // bit mask of the elements that were read
      int seenFields;
      String rankingTypeName;
      List titles;
      if(compositeDecoder.decodeSequentially()) {
         rankingTypeName = compositeDecoder.decodeStringElement(serialDescriptor, 0);
         titles = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (DeserializationStrategy)lazySerializers[1].getValue(), null);
         // The bits are rankingTypeName 1 and titles 2, so 3 means both were read.
         seenFields = 3;
      } else {
         titles = null;
         // If the input ends early these stay null and the mask shows it; for instance, titles
         // alone gives seenFields 2.
         rankingTypeName = null;
         seenFields = 0;
         boolean reading = true;

         while(reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if(index != CompositeDecoder.DECODE_DONE) {
               if(index != 0) {
                  if(index != 1) {
                     // Any index other than 0, 1 or the DECODE_DONE end marker throws.
                     throw new UnknownFieldException(index);
                  }

                  // When index 1 repeats, the list read so far is handed back as previousValue.
                  titles = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (DeserializationStrategy)lazySerializers[1].getValue(), titles);
                  seenFields |= 2;
                  continue;
               }

               rankingTypeName = compositeDecoder.decodeStringElement(serialDescriptor, 0);
               seenFields |= 1;
               continue;
            }

            reading = false;
         }
      }

      compositeDecoder.endStructure(serialDescriptor);
      // The trailing null fills the constructor's last parameter.
      return new RscRankingCategory(seenFields, rankingTypeName, titles, null);
   }

   public final void writeStruct(Encoder encoder, RscRankingCategory value) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      RscRankingCategory.writeSelf(value, compositeEncoder, serialDescriptor);
      compositeEncoder.endStructure(serialDescriptor);
   }

}
