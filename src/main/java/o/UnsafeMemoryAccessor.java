/*
 * Extends MemoryAccessor with double, float, boolean and byte access built on other primitive
 * accessors. Doubles and floats are stored as their raw long and int bits. Booleans and bytes
 * choose an UnsafeHelper routine by its ALIGNED flag.
 */
package o;

import sun.misc.Unsafe;

final class UnsafeMemoryAccessor extends MemoryAccessor {
   UnsafeMemoryAccessor(Unsafe unsafe) {
      super(unsafe);
   }

   @Override
   public final double getDouble(Object obj, long offset) {
      // Reading the long and reinterpreting its bits mirrors putDouble, which stores
      // doubleToLongBits through putLong.
      return Double.longBitsToDouble(this.getLong(obj, offset));
   }

   @Override
   public final void putDouble(Object obj, long offset, double value) {
      this.putLong(obj, offset, Double.doubleToLongBits(value));
   }

   @Override
   public final boolean getBoolean(Object obj, long offset) {
      return UnsafeHelper.ALIGNED ? UnsafeHelper.getBooleanNative(obj, offset) : UnsafeHelper.access$1600(obj, offset);
   }

   @Override
   public final void putByte(Object obj, long offset, byte value) {
      if (UnsafeHelper.ALIGNED) {
         UnsafeHelper.putByteNative(obj, offset, value);
      } else {
         UnsafeHelper.access$1400(obj, offset, value);
      }
   }

   @Override
   public final float getFloat(Object obj, long offset) {
      return Float.intBitsToFloat(this.getInt(obj, offset));
   }

   @Override
   public final void putFloat(Object obj, long offset, float value) {
      this.putInt(obj, offset, Float.floatToIntBits(value));
   }

   @Override
   public final void putBoolean(Object obj, long offset, boolean value) {
      if (UnsafeHelper.ALIGNED) {
         // When ALIGNED is set, true is stored as the byte 1 and false as 0.
         UnsafeHelper.putByteNative(obj, offset, (byte)(value ? 1 : 0));
      } else {
         UnsafeHelper.putBooleanNative(obj, offset, value);
      }
   }
}
