/*
 * Converts TitleList values to and from a one-element structure whose only element, titles, is a
 * List tagged as protobuf field 2. The list serializer is taken from slot 0 of
 * TitleList.getChildSerializers(), which both childSerializers and readStruct read. Writing goes
 * through TitleList.writeSelf between beginStructure and endStructure, so any change to the
 * element must be mirrored there as well.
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

public final class TitleListSerializer implements GeneratedSerializer {

   public static final TitleListSerializer INSTANCE = new TitleListSerializer();
   private static final SerialDescriptor descriptor;


   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("eu.kanade.tachiyomi.extension.ja.corocoroonline.TitleList", INSTANCE, 1);
      serialDescriptor.addElement("titles", false);
      // Placed right after addElement because pushAnnotation tags the most recently added element.
      serialDescriptor.pushAnnotation(new ProtoNumberImpl(2));
      descriptor = serialDescriptor;
   }

   private TitleListSerializer() {}

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
   }

   public Object deserialize(Decoder decoder) {
      return this.readStruct(decoder);
   }

   public void serialize(Encoder encoder, Object value) {
      this.writeStruct(encoder, (TitleList)value);
   }

   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final KSerializer[] childSerializers() {
      // Resolving the Lazy slot here returns the same serializer that readStruct decodes with.
      return new KSerializer[]{(KSerializer)TitleList.getChildSerializers()[0].getValue()};
   }

   public final TitleList readStruct(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      Lazy[] lazySerializers = TitleList.getChildSerializers();
      // bit mask of the elements that were read
      int seenFields = 0;
      List titles = null;
      // In sequential mode the decoder feeds elements in declared order, so index 0 is decoded
      // straight away.
      if(compositeDecoder.decodeSequentially()) {
         titles = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy)lazySerializers[0].getValue(), null);
         seenFields = 1;
      } else {
         boolean reading = true;

         while(reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if(index != CompositeDecoder.DECODE_DONE) {
               if(index != 0) {
                  // Only index 0 is defined; any other index besides DECODE_DONE throws
                  // UnknownFieldException.
                  throw new UnknownFieldException(index);
               }

               // A repeated titles element receives the earlier list as previousValue.
               titles = (List)compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy)lazySerializers[0].getValue(), titles);
               seenFields = 1;
            } else {
               reading = false;
            }
         }
      }

      compositeDecoder.endStructure(serialDescriptor);
      // The mask is 1 if titles was read; otherwise it is 0 and titles is null. The trailing null
      // fills the constructor's last parameter.
      return new TitleList(seenFields, titles, null);
   }

   public final void writeStruct(Encoder encoder, TitleList value) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      TitleList.writeSelf(value, compositeEncoder, serialDescriptor);
      compositeEncoder.endStructure(serialDescriptor);
   }

}
