/*
 * Decodes bytes into ten signed limbs, combines them with limb-wise add, subtract and scale, and
 * multiplies or squares them into nineteen-limb products. reduce folds those products back to ten
 * limbs, and encode produces canonical bytes. Limbs are not kept within their widths between
 * operations, so callers must send products through reduce, multiplyMod or square before limbs
 * outgrow a long. Only encode yields the unique representative. All arrays belong to the caller
 * and outputs are written in place; carryPropagate needs room for an eleventh limb, which reduce
 * supplies.
 */
package o;

import java.util.Arrays;

/**
 * Arithmetic on elements of the field modulo 2^255 - 19, held as ten limbs of alternately 26 and 25 bits.
 */
public final class FieldMath {
   /**
    * Bit offset of each limb inside its four-byte window. Limb i starts at overall bit
    * 8*BYTE_OFFSETS[i]+BIT_SHIFTS[i], for example limb 1 at 8*3+2 = 26 and limb 2 at 8*6+3 = 51.
    */
   private static final int[] BIT_SHIFTS;
   /**
    * First byte of the little-endian four-byte window that holds each limb.
    */
   private static final int[] BYTE_OFFSETS;
   /**
    * Low 26 bits for even limbs and low 25 bits for odd limbs, indexed by i & 1.
    */
   private static final int[] LIMB_MASKS;
   /**
    * Even and odd limb widths, used to split the carry off a limb.
    */
   private static final int[] LIMB_SHIFTS;

   static {
      int[] offsets = new int[]{0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
      BYTE_OFFSETS = offsets;
      BIT_SHIFTS = new int[]{0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
      LIMB_MASKS = new int[]{67108863, 33554431};
      LIMB_SHIFTS = new int[]{26, 25};
   }

   FieldMath() {
   }

   /**
    * Limb-wise sum with no carrying, so limbs may exceed their widths until a later reduction.
    */
   static void add(long[] out, long[] a, long[] b) {
      for(int i = 0; i < 10; ++i) {
         out[i] = a[i] + b[i];
      }

   }

   static void addInPlace(long[] target, long[] addend) {
      for(int i = 0; i < 10; ++i) {
         target[i] += addend[i];
      }

   }

   /**
    * The array needs at least eleven entries. Limb 10 is cleared first so that it catches the
    * carry out of limb 9.
    */
   static void carryPropagate(long[] limbs) {
      limbs[10] = 0L;

      long carry;
      long carryOdd;
      // Moves the excess of each 26-bit even limb into the next odd limb, and of each 25-bit odd
      // limb into the next even limb. For example, limb 0 = 2^26 + 5 gives carry 1, leaving 5 with
      // limb 1 raised by 1. Division truncates toward zero, so a negative limb keeps a negative
      // remainder.
      for(int i = 0; i < 10; i += 2) {
         carry = limbs[i] / 67108864L;
         limbs[i] -= carry << 26;
         limbs[i + 1] += carry;
         carryOdd = limbs[i + 1] / 33554432L;
         limbs[i + 1] -= carryOdd << 25;
         limbs[i + 2] += carryOdd;
      }

      // Limb 10 stands at bit 255, and 2^255 is congruent to 19, so it is added into limb 0 as 16
      // + 2 + 1 times its value.
      limbs[0] += limbs[10] << 4;
      limbs[0] += limbs[10] << 1;
      limbs[0] += limbs[10];
      limbs[10] = 0L;
      // One last carry keeps limb 0 within 26 bits in magnitude; limb 1 absorbs it without a
      // further pass.
      carry = limbs[0] / 67108864L;
      limbs[0] -= carry << 26;
      limbs[1] += carry;
   }

   /**
    * Limb i is read little-endian from input[BYTE_OFFSETS[i]..+3], shifted down by BIT_SHIFTS[i]
    * and masked to its width. For example, limb 1 takes bytes 3 to 6, shifted by 2, which gives
    * bits 26 to 50. The input needs at least 32 bytes, and bit 255 is dropped because limb 9 keeps
    * only 25 bits.
    */
   static long[] decode(byte[] input) {
      long[] limbs = new long[10];
      for(int i = 0; i < 10; ++i) {
         int[] offsets = BYTE_OFFSETS;
         limbs[i] = ((long)(input[offsets[i]] & 255) | (long)(input[offsets[i] + 1] & 255) << 8 | (long)(input[offsets[i] + 2] & 255) << 16 | (long)(input[offsets[i] + 3] & 255) << 24) >> BIT_SHIFTS[i] & LIMB_MASKS[i & 1];
      }

      return limbs;
   }

   /**
    * Brings the limbs into canonical form and packs them into 32 little-endian bytes.
    */
   public static byte[] encode(long[] input) {
      // Works on a copy so the caller's limbs stay unchanged.
      long[] limbs = Arrays.copyOf(input, 10);

      int borrow;
      // Moves negative limbs into range by borrowing from the next limb. limb & (limb >> 31) is
      // the limb itself when it is negative and zero otherwise, and borrow is the number of whole
      // limb units needed to lift it. For example, limb -5 gives borrow 1, becomes 2^26 - 5, and
      // the next limb loses 1.
      for(int pass = 0; pass < 2; ++pass) {
         for(int i = 0; i < 9; ++i) {
            int[] shifts = LIMB_SHIFTS;
            int parity = i & 1;
            long limb = limbs[i];
            borrow = -(int)((limb & limb >> 31) >> shifts[parity]);
            limbs[i] += (long)(borrow << shifts[parity]);
            limbs[i + 1] -= (long)borrow;
         }

         // A borrow for limb 9 is taken from limb 0 as 19 units, since 2^255 is congruent to 19.
         long top = limbs[9];
         borrow = -(int)((limbs[9] >> 31 & top) >> 25);
         limbs[9] += (long)(borrow << 25);
         limbs[0] -= (long)(borrow * 19);
      }

      // That wrap can leave limb 0 negative, so it borrows once more from limb 1.
      borrow = -(int)((limbs[0] & limbs[0] >> 31) >> 26);
      limbs[0] += (long)(borrow << 26);
      limbs[1] -= (long)borrow;

      // With every limb now non-negative, two passes strip each limb to its width and push the
      // excess upward.
      for(int pass = 0; pass < 2; ++pass) {
         for(int i = 0; i < 9; ++i) {
            long limb = limbs[i];
            int[] shifts = LIMB_SHIFTS;
            int parity = i & 1;
            int carry = (int)(limb >> shifts[parity]);
            limbs[i] &= (long)LIMB_MASKS[parity];
            limbs[i + 1] += (long)carry;
         }
      }

      // The carry out of limb 9 wraps into limb 0 times 19. The value is then below 2^255 but may
      // still be at or above the modulus.
      int carry = (int)(limbs[9] >> 25);
      limbs[9] &= 33554431L;
      limbs[0] += (long)(carry * 19);
      // the mask ends up all ones only when the value is at least 2^255 - 19, so it can be subtracted once
      int mask = ~((int)limbs[0] - 67108845 >> 31);

      // The value reaches the modulus only if limbs 1 to 9 each equal their full mask. equal is
      // all ones exactly then, the shift-and cascade leaves bit 31 as the AND of all 32 bits, and
      // >> 31 spreads that bit over the whole mask.
      for(int i = 1; i < 10; ++i) {
         int equal = ~((int)limbs[i] ^ LIMB_MASKS[i & 1]);
         int bits = equal & equal << 16;
         bits &= bits << 8;
         bits &= bits << 4;
         bits &= bits << 2;
         bits &= bits << 1;
         mask &= bits >> 31;
      }

      // When mask is all ones, the modulus is subtracted limb by limb: 0x3ffffed, which is 2^26 -
      // 19 like 67108845 above, from limb 0 and the full masks from the others. Limbs 1 to 9
      // become zero. Otherwise nothing changes.
      limbs[0] -= (long)(0x3ffffed & mask);
      long second = limbs[1];
      int oddMask = LIMB_MASKS[1] & mask;
      limbs[1] = second - (long)oddMask;

      for(int i = 2; i < 10; i += 2) {
         limbs[i] -= (long)(LIMB_MASKS[0] & mask);
         limbs[i + 1] -= (long)oddMask;
      }

      // Moves each limb to its bit offset inside its byte window, so that limbs sharing a byte can
      // be combined.
      for(int i = 0; i < 10; ++i) {
         limbs[i] <<= BIT_SHIFTS[i];
      }

      byte[] out = new byte[32];

      // Limbs that share a byte are merged with OR. Each limb now fits its width, so their bits do
      // not overlap; for example, limb 0 fills the low 2 bits of byte 3 and limb 1 starts at its
      // bit 2.
      for(int i = 0; i < 10; ++i) {
         out[BYTE_OFFSETS[i]] = (byte)((int)(out[BYTE_OFFSETS[i]] | limbs[i] & 255L));
         byte current = out[BYTE_OFFSETS[i] + 1];
         long shifted = limbs[i] >> 8;
         current |= (byte)(int)(shifted & 255L);
         out[BYTE_OFFSETS[i] + 1] = current;
         out[BYTE_OFFSETS[i] + 2] |= (byte)(int)(limbs[i] >> 16 & 255L);
         out[BYTE_OFFSETS[i] + 3] |= (byte)(int)(limbs[i] >> 24 & 255L);
      }

      return out;
   }

   /**
    * Computes z^(2^255 - 21), the inverse of z, by a fixed chain of squarings and multiplications.
    * Each zPowN holds z^(2^N - 1).
    */
   static void invert(long[] out, long[] z) {
      long[] zSquared = new long[10];
      long[] z9 = new long[10];
      long[] z11 = new long[10];
      long[] zPow5 = new long[10];
      long[] zPow10 = new long[10];
      long[] zPow20 = new long[10];
      long[] zPow50 = new long[10];
      long[] zPow100 = new long[10];
      long[] t0 = new long[10];
      long[] t1 = new long[10];
      long[] wide = new long[19];
      // z^2, then z^8 after two more squarings; times z this gives z^9, and times z^2 it gives
      // z^11.
      squareWide(wide, z);
      reduce(wide, zSquared);
      wide = new long[19];
      squareWide(wide, zSquared);
      reduce(wide, t1);
      wide = new long[19];
      squareWide(wide, t1);
      reduce(wide, t0);
      wide = new long[19];
      multiplyWide(wide, t0, z);
      reduce(wide, z9);
      wide = new long[19];
      multiplyWide(wide, z9, zSquared);
      reduce(wide, z11);
      wide = new long[19];
      // z^22 times z^9 gives z^31, which is z^(2^5 - 1).
      squareWide(wide, z11);
      reduce(wide, t0);
      wide = new long[19];
      multiplyWide(wide, t0, z9);
      reduce(wide, zPow5);
      wide = new long[19];
      // Five squarings of zPow5 multiplied by zPow5 give z^(2^10 - 1).
      squareWide(wide, zPow5);
      reduce(wide, t0);
      wide = new long[19];
      squareWide(wide, t0);
      reduce(wide, t1);
      wide = new long[19];
      squareWide(wide, t1);
      reduce(wide, t0);
      wide = new long[19];
      squareWide(wide, t0);
      reduce(wide, t1);
      wide = new long[19];
      squareWide(wide, t1);
      reduce(wide, t0);
      wide = new long[19];
      multiplyWide(wide, t0, zPow5);
      reduce(wide, zPow10);
      wide = new long[19];
      // Ten squarings, two here plus four loop rounds of two, then a product with zPow10, give
      // zPow20. Each round squares twice, so the result ends in the same array it started in.
      squareWide(wide, zPow10);
      reduce(wide, t0);
      wide = new long[19];
      squareWide(wide, t0);
      reduce(wide, t1);
      int i = 2;

      while(i < 10) {
         wide = new long[19];
         squareWide(wide, t1);
         reduce(wide, t0);
         wide = new long[19];
         squareWide(wide, t0);
         reduce(wide, t1);
         i += 2;
      }

      wide = new long[19];
      multiplyWide(wide, t1, zPow10);
      reduce(wide, zPow20);
      wide = new long[19];
      // Twenty squarings times zPow20 give z^(2^40 - 1) in t0.
      squareWide(wide, zPow20);
      reduce(wide, t0);
      wide = new long[19];
      squareWide(wide, t0);
      reduce(wide, t1);

      for(i = 2; i < 20; i += 2) {
         wide = new long[19];
         squareWide(wide, t1);
         reduce(wide, t0);
         wide = new long[19];
         squareWide(wide, t0);
         reduce(wide, t1);
      }

      wide = new long[19];
      multiplyWide(wide, t1, zPow20);
      reduce(wide, t0);
      // Ten more squarings times zPow10 give zPow50.
      wide = new long[19];
      squareWide(wide, t0);
      reduce(wide, t1);
      wide = new long[19];
      squareWide(wide, t1);
      reduce(wide, t0);

      for(i = 2; i < 10; i += 2) {
         wide = new long[19];
         squareWide(wide, t0);
         reduce(wide, t1);
         wide = new long[19];
         squareWide(wide, t1);
         reduce(wide, t0);
      }

      wide = new long[19];
      multiplyWide(wide, t0, zPow10);
      reduce(wide, zPow50);
      // Fifty squarings times zPow50 give zPow100.
      wide = new long[19];
      squareWide(wide, zPow50);
      reduce(wide, t0);
      wide = new long[19];
      squareWide(wide, t0);
      reduce(wide, t1);

      for(i = 2; i < 50; i += 2) {
         wide = new long[19];
         squareWide(wide, t1);
         reduce(wide, t0);
         wide = new long[19];
         squareWide(wide, t0);
         reduce(wide, t1);
      }

      wide = new long[19];
      multiplyWide(wide, t1, zPow50);
      reduce(wide, zPow100);
      // A hundred squarings times zPow100 give z^(2^200 - 1) in t1.
      wide = new long[19];
      squareWide(wide, zPow100);
      reduce(wide, t1);
      wide = new long[19];
      squareWide(wide, t1);
      reduce(wide, t0);

      for(i = 2; i < 100; i += 2) {
         wide = new long[19];
         squareWide(wide, t0);
         reduce(wide, t1);
         wide = new long[19];
         squareWide(wide, t1);
         reduce(wide, t0);
      }

      wide = new long[19];
      multiplyWide(wide, t0, zPow100);
      reduce(wide, t1);
      // Fifty squarings times zPow50 give z^(2^250 - 1).
      wide = new long[19];
      squareWide(wide, t1);
      reduce(wide, t0);
      wide = new long[19];
      squareWide(wide, t0);
      reduce(wide, t1);

      for(i = 2; i < 50; i += 2) {
         wide = new long[19];
         squareWide(wide, t1);
         reduce(wide, t0);
         wide = new long[19];
         squareWide(wide, t0);
         reduce(wide, t1);
      }

      wide = new long[19];
      multiplyWide(wide, t1, zPow50);
      reduce(wide, t0);
      // Five squarings give z^(2^255 - 32), and the product with z11 adds 11 to the exponent,
      // giving 2^255 - 21.
      wide = new long[19];
      squareWide(wide, t0);
      reduce(wide, t1);
      wide = new long[19];
      squareWide(wide, t1);
      reduce(wide, t0);
      wide = new long[19];
      squareWide(wide, t0);
      reduce(wide, t1);
      wide = new long[19];
      squareWide(wide, t1);
      reduce(wide, t0);
      wide = new long[19];
      squareWide(wide, t0);
      reduce(wide, t1);
      wide = new long[19];
      multiplyWide(wide, t1, z11);
      reduce(wide, out);
   }

   /**
    * The full product goes into a separate buffer before reduce writes out, so out may be the same
    * array as a or b.
    */
   static void multiplyMod(long[] out, long[] a, long[] b) {
      long[] wide = new long[19];
      multiplyWide(wide, a, b);
      reduce(wide, out);
   }

   /**
    * out[k] collects every a[i]*b[j] with i+j = k. Terms where both i and j are odd are doubled,
    * because two odd limbs sit one bit higher than limb k. For example, limbs 1 and 1 each start
    * at bit 26, totalling 52, while limb 2 starts at 51. Limb magnitudes must be small enough that
    * these sums fit in a long.
    */
   static void multiplyWide(long[] out, long[] a, long[] b) {
      out[0] = a[0] * b[0];
      out[1] = a[0] * b[1] + a[1] * b[0];
      out[2] = (a[1] << 1) * b[1] + a[0] * b[2] + a[2] * b[0];
      out[3] = a[1] * b[2] + a[2] * b[1] + a[0] * b[3] + a[3] * b[0];
      out[4] = (a[1] * b[3] + a[3] * b[1] << 1) + a[0] * b[4] + a[2] * b[2] + a[4] * b[0];
      out[5] = a[2] * b[3] + a[3] * b[2] + a[1] * b[4] + a[4] * b[1] + a[0] * b[5] + a[5] * b[0];
      out[6] = (a[3] * b[3] + a[1] * b[5] + a[5] * b[1] << 1) + a[2] * b[4] + a[4] * b[2] + a[0] * b[6] + a[6] * b[0];
      out[7] = a[3] * b[4] + a[4] * b[3] + a[2] * b[5] + a[5] * b[2] + a[1] * b[6] + a[6] * b[1] + a[0] * b[7] + a[7] * b[0];
      out[8] = a[4] * b[4] + (a[3] * b[5] + a[5] * b[3] + a[1] * b[7] + a[7] * b[1] << 1) + a[2] * b[6] + a[6] * b[2] + a[0] * b[8] + a[8] * b[0];
      out[9] = a[4] * b[5] + a[5] * b[4] + a[3] * b[6] + a[6] * b[3] + a[2] * b[7] + a[7] * b[2] + a[1] * b[8] + a[8] * b[1] + a[0] * b[9] + a[9] * b[0];
      out[10] = (a[5] * b[5] + a[3] * b[7] + a[7] * b[3] + a[1] * b[9] + a[9] * b[1] << 1) + a[4] * b[6] + a[6] * b[4] + a[2] * b[8] + a[8] * b[2];
      out[11] = a[5] * b[6] + a[6] * b[5] + a[4] * b[7] + a[7] * b[4] + a[3] * b[8] + a[8] * b[3] + a[2] * b[9] + a[9] * b[2];
      out[12] = a[6] * b[6] + (a[5] * b[7] + a[7] * b[5] + a[3] * b[9] + a[9] * b[3] << 1) + a[4] * b[8] + a[8] * b[4];
      out[13] = a[6] * b[7] + a[7] * b[6] + a[5] * b[8] + a[8] * b[5] + a[4] * b[9] + a[9] * b[4];
      out[14] = (a[7] * b[7] + a[5] * b[9] + a[9] * b[5] << 1) + a[6] * b[8] + a[8] * b[6];
      out[15] = a[7] * b[8] + a[8] * b[7] + a[6] * b[9] + a[9] * b[6];
      out[16] = a[8] * b[8] + (a[7] * b[9] + a[9] * b[7] << 1);
      out[17] = a[8] * b[9] + a[9] * b[8];
      out[18] = (a[9] << 1) * b[9];
   }

   static void reduce(long[] wide, long[] out) {
      // Shorter inputs are copied into a zero-padded 19-limb buffer so the fold and the carry into
      // limb 10 have room. A 19-limb input is changed in place, and only its low ten limbs reach
      // out.
      long[] work = wide;
      if (wide.length != 19) {
         work = new long[19];
         System.arraycopy(wide, 0, work, 0, wide.length);
      }

      foldHighLimbs(work);
      carryPropagate(work);
      System.arraycopy(work, 0, out, 0, 10);
   }

   // folds limbs 10..18 back into 0..8, multiplying each by 19 (16 + 2 + 1)
   static void foldHighLimbs(long[] limbs) {
      // Limb k+10 lies exactly 255 bits above limb k, which is why the factor is 19. No target
      // limb is also a source limb, so the order of the additions does not matter.
      limbs[8] += limbs[18] << 4;
      limbs[8] += limbs[18] << 1;
      limbs[8] += limbs[18];
      limbs[7] += limbs[17] << 4;
      limbs[7] += limbs[17] << 1;
      limbs[7] += limbs[17];
      limbs[6] += limbs[16] << 4;
      limbs[6] += limbs[16] << 1;
      limbs[6] += limbs[16];
      limbs[5] += limbs[15] << 4;
      limbs[5] += limbs[15] << 1;
      limbs[5] += limbs[15];
      limbs[4] += limbs[14] << 4;
      limbs[4] += limbs[14] << 1;
      limbs[4] += limbs[14];
      limbs[3] += limbs[13] << 4;
      limbs[3] += limbs[13] << 1;
      limbs[3] += limbs[13];
      limbs[2] += limbs[12] << 4;
      limbs[2] += limbs[12] << 1;
      limbs[2] += limbs[12];
      limbs[1] += limbs[11] << 4;
      limbs[1] += limbs[11] << 1;
      limbs[1] += limbs[11];
      limbs[0] += limbs[10] << 4;
      limbs[0] += limbs[10] << 1;
      limbs[0] += limbs[10];
   }

   /**
    * Multiplies each limb by factor without carrying.
    */
   static void scale(long[] out, long[] a, long factor) {
      for(int i = 0; i < 10; ++i) {
         out[i] = a[i] * factor;
      }

   }

   /**
    * The product is formed in its own buffer, so out may be the same array as a.
    */
   static void square(long[] out, long[] a) {
      long[] wide = new long[19];
      squareWide(wide, a);
      reduce(wide, out);
   }

   /**
    * Gives the same result as multiplyWide(out, a, a), but counts each cross term a[i]*a[j] with i
    * ≠ j once and doubles it. Odd-odd pairs take a further factor of 2, which is why out[4] has
    * (a[1] << 2) * a[3].
    */
   static void squareWide(long[] out, long[] a) {
      out[0] = a[0] * a[0];
      out[1] = (a[0] << 1) * a[1];
      out[2] = (a[1] * a[1] + a[0] * a[2]) << 1;
      out[3] = (a[1] * a[2] + a[0] * a[3]) << 1;
      out[4] = a[2] * a[2] + (a[1] << 2) * a[3] + (a[0] << 1) * a[4];
      out[5] = (a[2] * a[3] + a[1] * a[4] + a[0] * a[5]) << 1;
      out[6] = (a[3] * a[3] + a[2] * a[4] + a[0] * a[6] + (a[1] << 1) * a[5]) << 1;
      out[7] = (a[3] * a[4] + a[2] * a[5] + a[1] * a[6] + a[0] * a[7]) << 1;
      out[8] = a[4] * a[4] + (a[2] * a[6] + a[0] * a[8] + (a[1] * a[7] + a[3] * a[5] << 1) << 1);
      out[9] = (a[4] * a[5] + a[3] * a[6] + a[2] * a[7] + a[1] * a[8] + a[0] * a[9]) << 1;
      out[10] = (a[5] * a[5] + a[4] * a[6] + a[2] * a[8] + (a[3] * a[7] + a[1] * a[9] << 1)) << 1;
      out[11] = (a[5] * a[6] + a[4] * a[7] + a[3] * a[8] + a[2] * a[9]) << 1;
      out[12] = a[6] * a[6] + (a[4] * a[8] + (a[5] * a[7] + a[3] * a[9] << 1) << 1);
      out[13] = (a[6] * a[7] + a[5] * a[8] + a[4] * a[9]) << 1;
      out[14] = a[7] * a[7] + a[6] * a[8] + (a[5] << 1) * a[9] << 1;
      out[15] = (a[7] * a[8] + a[6] * a[9]) << 1;
      out[16] = a[8] * a[8] + (a[7] << 2) * a[9];
      out[17] = (a[8] << 1) * a[9];
      out[18] = (a[9] << 1) * a[9];
   }

   /**
    * Limb-wise difference with no borrowing, so limbs may become negative; encode borrows them
    * back into range.
    */
   static void subtract(long[] out, long[] a, long[] b) {
      for(int i = 0; i < 10; ++i) {
         out[i] = a[i] - b[i];
      }

   }

   /**
    * Replaces each limb of target with the matching minuend limb minus that target limb.
    */
   static void subtractReversed(long[] target, long[] minuend) {
      for(int i = 0; i < 10; ++i) {
         target[i] = minuend[i] - target[i];
      }

   }
}
