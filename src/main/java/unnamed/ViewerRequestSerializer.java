/*
 * Serializes ViewerRequest as a structure with zero elements. Decoding accepts only a structure
 * that ends at once and builds the object with an empty presence mask. Encoding wraps
 * ViewerRequest.write between beginStructure and endStructure. The shared INSTANCE and descriptor
 * come from the static initializer.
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

public final class ViewerRequestSerializer implements GeneratedSerializer {
   public static final ViewerRequestSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   private ViewerRequestSerializer() {
   }

   public final ViewerRequest decodeViewerRequest(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      // In sequential mode there are no elements to read, so the structure is closed straight
      // away.
      if (!compositeDecoder.decodeSequentially()) {
         // The structure has no elements, so any index other than the end marker is unknown
         int index = compositeDecoder.decodeElementIndex(serialDescriptor);
         if (index != CompositeDecoder.DECODE_DONE) {
            throw new UnknownFieldException(index);
         }
      }

      compositeDecoder.endStructure(serialDescriptor);
      // The mask is 0 because no element can be present.
      return new ViewerRequest(0, null);
   }

   public final void encodeViewerRequest(Encoder encoder, ViewerRequest value) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      ViewerRequest.write(value, compositeEncoder, serialDescriptor);
      compositeEncoder.endStructure(serialDescriptor);
   }

   public final KSerializer[] childSerializers() {
      // Empty because the descriptor declares no elements.
      return new KSerializer[0];
   }

   public Object deserialize(Decoder decoder) {
      return decodeViewerRequest(decoder);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, Object value) {
      encodeViewerRequest(encoder, (ViewerRequest) value);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   static {
      INSTANCE = new ViewerRequestSerializer();
      // The element count is 0 and no addElement calls follow, so any index the decoder reports is
      // rejected during decoding.
      descriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.corocoroonline.ViewerRequest", INSTANCE, 0);
   }
}
