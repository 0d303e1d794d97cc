/*
 * Converts ViewerImage values to and from a one-element structure holding a String url tagged as
 * protobuf field 1. The descriptor is built once in the static block. readStruct decodes url
 * through the sequential or the indexed path and builds ViewerImage with a presence mask.
 * writeStruct hands the element writing to ViewerImage.writeSelf between beginStructure and
 * endStructure.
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

public final class ViewerImageSerializer implements GeneratedSerializer {

   public static final ViewerImageSerializer INSTANCE = new ViewerImageSerializer();
   private static final SerialDescriptor descriptor;


   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.corocoroonline.ViewerImage", INSTANCE, 1);
      serialDescriptor.addElement("url", false);
      // pushAnnotation applies to the most recently added element, so it must follow addElement
      // for url.
      serialDescriptor.pushAnnotation(new ProtoNumberImpl(1));
      descriptor = serialDescriptor;
   }

   private ViewerImageSerializer() {}

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   public Object deserialize(Decoder decoder) {
      return this.readStruct(decoder);
   }

   public void serialize(Encoder encoder, Object value) {
      this.writeStruct(encoder, (ViewerImage)value);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final KSerializer[] childSerializers() {
      // A single entry for url at index 0; unlike the nullable fields in the other serializers, it
      // is not wrapped.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   public final ViewerImage readStruct(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      // bit mask of the elements that were read
      int seenFields = 0;
      String url = null;
      if(compositeDecoder.decodeSequentially()) {
         // Sequential mode delivers elements in order, so index 0 is read directly.
         url = compositeDecoder.decodeStringElement(serialDescriptor, 0);
         seenFields = 1;
      } else {
         boolean reading = true;

         while(reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if(index != CompositeDecoder.DECODE_DONE) {
               if(index != 0) {
                  // Any index other than 0, apart from DECODE_DONE, throws UnknownFieldException.
                  throw new UnknownFieldException(index);
               }

               // decodeStringElement takes no previous value, so a repeated url replaces the
               // earlier one.
               url = compositeDecoder.decodeStringElement(serialDescriptor, 0);
               seenFields = 1;
            } else {
               reading = false;
            }
         }
      }

      compositeDecoder.endStructure(serialDescriptor);
      // The mask is 1 once url was read; if the structure closed first, it is 0 and url is null.
      return new ViewerImage(seenFields, url, null);
   }

   public final void writeStruct(Encoder encoder, ViewerImage value) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      ViewerImage.writeSelf(value, compositeEncoder, serialDescriptor);
      compositeEncoder.endStructure(serialDescriptor);
   }

}
