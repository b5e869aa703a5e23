/*
 * Reads and writes primitives at offsets in an object through the Unsafe passed to MemoryAccessor.
 * Byte and boolean access picks the big- or little-endian helper in UnsafeAccess from
 * IS_BIG_ENDIAN. Float and double access goes through the int and long accessors by converting raw
 * bits.
 */
package o;

import sun.misc.Unsafe;

final class UnsafeMemoryAccessor extends MemoryAccessor {
    UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final byte getByte(Object obj, long j) {
        // IS_BIG_ENDIAN decides which UnsafeAccess helper reads the byte at offset j, so the same
        // offset reaches the intended byte on either byte order.
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            return UnsafeAccess.getByteBigEndian(obj, j);
        }
        return UnsafeAccess.getByteLittleEndian(obj, j);
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(obj, j, b);
        } else {
            UnsafeAccess.putByteLittleEndian(obj, j, b);
        }
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            UnsafeAccess.putBooleanBigEndian(obj, j, z);
        } else {
            UnsafeAccess.putBooleanLittleEndian(obj, j, z);
        }
    }

    @Override
    public final float getFloat(Object obj, long j) {
        // The four bytes are read as an int and reinterpreted bit for bit, so any stored bit
        // pattern maps to exactly one float.
        return Float.intBitsToFloat(getInt(obj, j));
    }

    @Override
    public final double getDouble(Object obj, long j) {
        return Double.longBitsToDouble(getLong(obj, j));
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        // Double.doubleToLongBits folds every NaN into one canonical pattern, so a NaN's payload
        // bits are not kept through this write.
        putLong(obj, j, Double.doubleToLongBits(d));
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        // Float.floatToIntBits likewise folds every NaN into one canonical pattern before the int
        // is written.
        putInt(obj, j, Float.floatToIntBits(f));
    }

    @Override
    public final boolean getBoolean(Object obj, long j) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            return UnsafeAccess.getBooleanBigEndian(obj, j);
        }
        return UnsafeAccess.getBooleanLittleEndian(obj, j);
    }
}
