/*
 * Runtime object standing in for a ProtoNumber annotation, so serial descriptors can attach a
 * protobuf field number to an element.
 */
package unnamed;

import kotlinx.serialization.protobuf.ProtoNumber;

public final class ProtoNumberImpl implements ProtoNumber {

   private final int number;


   public ProtoNumberImpl(int number) {
      this.number = number;
   }

   @Override
   public final Class annotationType() {
      return ProtoNumber.class;
   }

   @Override
   public final int number() {
      return this.number;
   }

   @Override
   public final String toString() {
      return "@kotlinx.serialization.protobuf.ProtoNumber(number=" + this.number + ")";
   }

   @Override
   public final boolean equals(Object other) {
      // Equality accepts any ProtoNumber with the same number, not only this class.
      return other instanceof ProtoNumber && this.number == ((ProtoNumber)other).number();
   }

   @Override
   public final int hashCode() {
      // Equal numbers yield equal hashes, which matches equals.
      return 0x6a14c937 ^ this.number;
   }

}
