/*
 * Computes a Poly1305 tag: h = (h + block) * r mod p, with p = 2^130 - 5 and r the clamped first
 * key half held as five 26-bit limbs. Afterwards h is fully reduced and packed into four words,
 * and the second key half is added mod 2^128.
 */
package o;

import java.util.Arrays;

final class Poly1305 {

  // Poly1305 one-time authenticator: returns the 16-byte tag of in under a 32-byte key.
  static byte[] computeTag(byte[] key, byte[] in) {
    if (key.length != 32) {
      throw new IllegalArgumentException("The key length in bytes must be 32.");
    }
    // Limb i starts at bit 26*i, so limb 1 begins at byte 3 bit 2, hence readLimb(key, 3, 2). The
    // masks clamp r, and r4 keeps 20 bits because r has 128.
    long r0 = (readWord(key, 0) & 0x03FFFFFF); // 26 bits
    long r1 = (readLimb(key, 3, 2) & 0x03FFFF03); // 26 bits
    long r2 = (readLimb(key, 6, 4) & 0x03FFC0FF); // 26 bits
    long r3 = (readLimb(key, 9, 6) & 0x03F03FFF); // 26 bits
    long r4 = (readLimb(key, 12, 8) & 0x000FFFFF); // 20 bits
    // Since 2^130 is congruent to 5 mod p, terms at 2^130 or above wrap back multiplied by 5.
    long s1 = (r1 * 5);
    long s2 = (r2 * 5);
    long s3 = (r3 * 5);
    long s4 = (r4 * 5);
    long h0 = 0;
    long h1 = 0;
    long h2 = 0;
    long h3 = 0;
    long h4 = 0;
    int offset = 0;
    int remaining = in.length;
    // The extra byte holds the padding 1: a full block gets 2^128, and a short final block gets
    // its 1 just after the data with zeros after it. Empty input skips the loop, so the tag is the
    // second key half.
    byte[] block = new byte[17];
    while (remaining > 0) {
      int length = Math.min(16, remaining);
      System.arraycopy(in, offset, block, 0, length);
      block[length] = 1;
      if (length != 16) {
        Arrays.fill(block, length + 1, 17, (byte) 0);
      }
      h0 += readLimb(block, 0, 0);
      h1 += readLimb(block, 3, 2);
      h2 += readLimb(block, 6, 4);
      h3 += readLimb(block, 9, 6);
      // Limb 4 starts at bit 104, so the padding byte at bit 128 sits 24 bits into it.
      h4 += readLimb(block, 12, 8) | (block[16] << 24);
      long d0 = (h0 * r0) + (h1 * s4) + (h2 * s3) + (h3 * s2) + (h4 * s1);
      long d1 = (d0 >> 26) + (h0 * r1) + (h1 * r0) + (h2 * s4) + (h3 * s3) + (h4 * s2);
      long d2 = (d1 >> 26) + (h0 * r2) + (h1 * r1) + (h2 * r0) + (h3 * s4) + (h4 * s3);
      long d3 = (d2 >> 26) + (h0 * r3) + (h1 * r2) + (h2 * r1) + (h3 * r0) + (h4 * s4);
      long d4 = (d3 >> 26) + (h0 * r4) + (h1 * r3) + (h2 * r2) + (h3 * r1) + (h4 * r0);
      // The carry out of d4 is worth 2^130, so it folds into h0 times 5.
      h0 = (d0 & 0x3ffffff) + 5 * (d4 >> 26);
      h1 = (d1 & 0x3ffffff);
      h2 = (d2 & 0x3ffffff);
      h3 = (d3 & 0x3ffffff);
      h4 = (d4 & 0x3ffffff);
      h1 += (h0 >> 26);
      h0 &= 0x3ffffff;
      offset += 16;
      remaining -= 16;
    }
    h2 += (h1 >> 26);
    h1 &= 0x3ffffff;
    h3 += (h2 >> 26);
    h2 &= 0x3ffffff;
    h4 += (h3 >> 26);
    h3 &= 0x3ffffff;
    h0 += (h4 >> 26) * 5;
    h4 &= 0x3ffffff;
    h1 += (h0 >> 26);
    h0 &= 0x3ffffff;
    // g = h + 5 - 2^130 = h - p. g4 is non-negative exactly when h >= p, and then the mask selects
    // g.
    long g0 = h0 + 5;
    long g1 = h1 + (g0 >> 26);
    g0 &= 0x3ffffff;
    long g2 = h2 + (g1 >> 26);
    g1 &= 0x3ffffff;
    long g3 = h3 + (g2 >> 26);
    g2 &= 0x3ffffff;
    long g4 = h4 + (g3 >> 26) - (1 << 26);
    g3 &= 0x3ffffff;
    long mask = (g4 >> 63) - 1; // all 1's if g4 positive
    h0 = (g0 & mask) | (h0 & ~mask);
    h1 = (g1 & mask) | (h1 & ~mask);
    h2 = (g2 & mask) | (h2 & ~mask);
    h3 = (g3 & mask) | (h3 & ~mask);
    h4 = (g4 & mask) | (h4 & ~mask);
    // Repacks the 26-bit limbs into 32-bit words, and the masks drop any bits above 128.
    h0 = (h0) | (h1 << 26);
    h1 = (h1 >> 6) | (h2 << 20);
    h2 = (h2 >> 12) | (h3 << 14);
    h3 = (h3 >> 18) | (h4 << 8);
    h0 &= 0xffffffffL;
    h1 &= 0xffffffffL;
    h2 &= 0xffffffffL;
    h3 &= 0xffffffffL;
    // Carries pass upward through >> 32, and the carry out of h3 is discarded.
    h0 += readWord(key, 16);
    h1 += readWord(key, 20) + (h0 >> 32);
    h2 += readWord(key, 24) + (h1 >> 32);
    h3 += readWord(key, 28) + (h2 >> 32);
    h0 &= 0xffffffffL;
    h1 &= 0xffffffffL;
    h2 &= 0xffffffffL;
    h3 &= 0xffffffffL;
    byte[] tag = new byte[16];
    writeWord(tag, h0, 0);
    writeWord(tag, h1, 4);
    writeWord(tag, h2, 8);
    writeWord(tag, h3, 12);
    return tag;
  }

  private static void writeWord(byte[] out, long a, int offset) {
    for (int i = 0; i < 4; i++) {
      out[offset + i] = (byte) (a & 0xff);
      a >>= 8;
    }
  }

  /**
   * The trailing mask binds only to the top-byte term and removes its sign extension, keeping the
   * result in 0 to 2^32 - 1.
   */
  private static long readWord(byte[] mac, int offset) {
    return (mac[offset] & 0xff)
        | ((mac[offset + 1] & 0xff) << 8)
        | ((mac[offset + 2] & 0xff) << 16)
        | ((mac[offset + 3] & 0xff) << 24) & 0xffffffffL;
  }

  /**
   * Returns the 26 bits that start shift bits into the little-endian word at offset.
   */
  private static long readLimb(byte[] mac, int offset, int shift) {
    return (readWord(mac, offset) >> shift) & 0x03FFFFFF;
  }
}
