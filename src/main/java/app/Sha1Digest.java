/*
 * Computes SHA-1 digests one 32-bit big-endian word at a time, as fed in by the `WordDigest`
 * superclass. `processWord` packs 4 bytes into `w`, and when 16 words are filled `processBlock`
 * expands them to 80 and folds the 80 rounds into `h0`..`h4`. When input ends, `processLength`
 * stores the 64-bit bit count in words 14–15. `doFinal` calls `finish`, writes the five state
 * words as 20 bytes and resets. `copy` and `reset(DigestState)` duplicate the whole state, so a
 * partial hash can be forked.
 */
package app;

public final class Sha1Digest extends WordDigest
{
    private int h0;
    private int h1;
    private int h2;
    private int h3;
    private int h4;
    /**
     * Words 0–15 hold the current block and words 16–79 the expanded schedule; `wOffset` counts
     * how many block words are filled (0–15 between calls).
     */
    private int[] w = new int[80];
    private int wOffset;
    
    public Sha1Digest() {
        this.reset();
    }
    
    @Override
    protected final void processBlock() {
        // Expand the 16 block words into the 80-word schedule.
        for (int i = 16; i < 80; ++i) {
            final int mixed = this.w[i - 3] ^ this.w[i - 8] ^ this.w[i - 14] ^ this.w[i - 16];
            // A rotate left by 1; the unsigned `>>>` wraps the top bit to bit 0 instead of copying
            // the sign.
            this.w[i] = (mixed << 1 | mixed >>> 31);
        }
        int a = this.h0;
        int b = this.h1;
        int c = this.h2;
        int d = this.h3;
        int e = this.h4;
        int wIndex = 0;
        // Rounds 0-19, five steps per pass.
        int step1 = 0;
        while (step1 < 4) {
            // Each pass unrolls five rounds and renames the registers instead of shifting them, so
            // after five steps a..e line up again. Four passes of 5 cover 20 rounds; the choose
            // function picks c where b is 1 and d where it is 0.
            final int t1 = e + ((a << 5 | a >>> 27) + (~b & d | c & b) + this.w[wIndex] + 1518500249);
            final int t2 = b << 30 | b >>> 2;
            final int t3 = d + ((t1 << 5 | t1 >>> 27) + (~a & c | (t2 & a)) + this.w[wIndex + 1] + 1518500249);
            final int t4 = a << 30 | a >>> 2;
            final int t5 = c + ((t3 << 5 | t3 >>> 27) + (~t1 & t2 | t4 & t1) + this.w[wIndex + 2] + 1518500249);
            e = (t1 << 30 | t1 >>> 2);
            b = t2 + ((t5 << 5 | t5 >>> 27) + (~t3 & t4 | e & t3) + this.w[wIndex + 3] + 1518500249);
            d = (t3 << 30 | t3 >>> 2);
            a = t4 + ((b << 5 | b >>> 27) + (~t5 & e | (d & t5)) + this.w[wIndex + 4] + 1518500249);
            c = (t5 << 30 | t5 >>> 2);
            ++step1;
            wIndex += 5;
        }
        // Rounds 20-39.
        int step2 = 0;
        while (step2 < 4) {
            final int t1 = e + ((a << 5 | a >>> 27) + (b ^ c ^ d) + this.w[wIndex] + 1859775393);
            final int t2 = b << 30 | b >>> 2;
            final int t3 = d + ((t1 << 5 | t1 >>> 27) + (a ^ t2 ^ c) + this.w[wIndex + 1] + 1859775393);
            final int t4 = a << 30 | a >>> 2;
            final int t5 = c + ((t3 << 5 | t3 >>> 27) + (t1 ^ t4 ^ t2) + this.w[wIndex + 2] + 1859775393);
            e = (t1 << 30 | t1 >>> 2);
            b = t2 + ((t5 << 5 | t5 >>> 27) + (t3 ^ e ^ t4) + this.w[wIndex + 3] + 1859775393);
            d = (t3 << 30 | t3 >>> 2);
            a = t4 + ((b << 5 | b >>> 27) + (t5 ^ d ^ e) + this.w[wIndex + 4] + 1859775393);
            c = (t5 << 30 | t5 >>> 2);
            ++step2;
            wIndex += 5;
        }
        // Rounds 40-59.
        int step3 = 0;
        while (step3 < 4) {
            // Negative constants are the unsigned round constants seen as signed ints, so
            // subtracting 1894007588 equals adding the unsigned value modulo 2^32. The mixing
            // function here is the bitwise majority of its three inputs.
            final int t1 = e + ((a << 5 | a >>> 27) + (b & d | b & c | c & d) + this.w[wIndex] - 1894007588);
            final int t2 = b << 30 | b >>> 2;
            final int t3 = d + ((t1 << 5 | t1 >>> 27) + (a & c | a & t2 | t2 & c) + this.w[wIndex + 1] - 1894007588);
            final int t4 = a << 30 | a >>> 2;
            final int t5 = c + ((t3 << 5 | t3 >>> 27) + (t1 & t2 | t1 & t4 | t4 & t2) + this.w[wIndex + 2] - 1894007588);
            e = (t1 << 30 | t1 >>> 2);
            b = t2 + ((t5 << 5 | t5 >>> 27) + (t3 & t4 | t3 & e | e & t4) + this.w[wIndex + 3] - 1894007588);
            d = (t3 << 30 | t3 >>> 2);
            a = t4 + ((b << 5 | b >>> 27) + (t5 & e | t5 & d | d & e) + this.w[wIndex + 4] - 1894007588);
            c = (t5 << 30 | t5 >>> 2);
            ++step3;
            wIndex += 5;
        }
        // Rounds 60-79.
        for (int step4 = 0, i = 60; step4 <= 3; ++step4, i += 5) {
            final int t1 = e + ((a << 5 | a >>> 27) + (b ^ c ^ d) + this.w[i] - 899497514);
            final int t2 = b << 30 | b >>> 2;
            final int t3 = d + ((t1 << 5 | t1 >>> 27) + (a ^ t2 ^ c) + this.w[i + 1] - 899497514);
            final int t4 = a << 30 | a >>> 2;
            final int t5 = c + ((t3 << 5 | t3 >>> 27) + (t1 ^ t4 ^ t2) + this.w[i + 2] - 899497514);
            e = (t1 << 30 | t1 >>> 2);
            b = t2 + ((t5 << 5 | t5 >>> 27) + (t3 ^ e ^ t4) + this.w[i + 3] - 899497514);
            d = (t3 << 30 | t3 >>> 2);
            a = t4 + ((b << 5 | b >>> 27) + (t5 ^ d ^ e) + this.w[i + 4] - 899497514);
            c = (t5 << 30 | t5 >>> 2);
        }
        // Adds the block result into the chaining state; int overflow gives the required addition
        // modulo 2^32.
        this.h0 += a;
        this.h1 += b;
        this.h2 += c;
        this.h3 += d;
        this.h4 += e;
        // Clearing words 0–15 keeps unwritten slots zero for padding, because `processLength`
        // writes only words 14 and 15; words 16–79 are recomputed for each block.
        this.wOffset = 0;
        for (int j = 0; j < 16; ++j) {
            this.w[j] = 0;
        }
    }
    
    private Sha1Digest(final Sha1Digest other) {
        super(other);
        // The field initializer has already given this copy its own 80-word array, so `copyState`
        // copies values rather than sharing the array.
        this.copyState(other);
    }
    
    private void copyState(final Sha1Digest other) {
        this.h0 = other.h0;
        this.h1 = other.h1;
        this.h2 = other.h2;
        this.h3 = other.h3;
        this.h4 = other.h4;
        System.arraycopy(other.w, 0, this.w, 0, other.w.length);
        this.wOffset = other.wOffset;
    }
    
    @Override
    public final int doFinal(final byte[] out, final int outOffset) {
        // `finish` must pad and flush the last block before the state is read; `out` needs 20
        // bytes from `outOffset`, and the reset lets the instance be reused.
        this.finish();
        Bytes.intToBigEndian(this.h0, out, outOffset);
        Bytes.intToBigEndian(this.h1, out, outOffset + 4);
        Bytes.intToBigEndian(this.h2, out, outOffset + 8);
        Bytes.intToBigEndian(this.h3, out, outOffset + 12);
        Bytes.intToBigEndian(this.h4, out, outOffset + 16);
        this.reset();
        return 20;
    }
    
    @Override
    public final String getAlgorithmName() {
        return "SHA-1";
    }
    
    @Override
    protected final void processLength(final long bitLength) {
        // With 15 words filled there is no room for two length words, so that block is compressed
        // first and the length goes into a fresh zeroed block.
        if (this.wOffset > 14) {
            this.processBlock();
        }
        // The high 32 bits of the count go first, keeping the big-endian order, and the low 32
        // bits go in word 15.
        this.w[14] = (int)(bitLength >>> 32);
        this.w[15] = (int)(bitLength & -1L);
    }
    
    @Override
    protected final void processWord(final byte[] in, int wOffset) {
        // The parameter here is a byte offset into `in`, not the field; masking with `0xFF` stops
        // sign extension, so byte -1 adds 0xFF rather than 0xFFFFFFFF.
        this.w[this.wOffset] = ((in[wOffset] & 0xFF) << 24 | (in[++wOffset] & 0xFF) << 16 | (in[++wOffset] & 0xFF) << 8 | (in[++wOffset] & 0xFF));
        // The parameter is reused to hold the new count of filled words.
        wOffset = this.wOffset + 1;
        this.wOffset = wOffset;
        if (wOffset == 16) {
            this.processBlock();
        }
    }
    
    @Override
    public final DigestState copy() {
        return new Sha1Digest(this);
    }
    
    @Override
    public final int getDigestSize() {
        return 20;
    }
    
    @Override
    public final void reset(final DigestState state) {
        // The state must be a `Sha1Digest`, otherwise the cast throws a `ClassCastException`.
        final Sha1Digest other = (Sha1Digest)state;
        super.reset(other);
        this.copyState(other);
    }
    
    @Override
    public final void reset() {
        super.reset();
        // These are the standard SHA-1 initial values, written as signed ints.
        this.h0 = 1732584193;
        this.h1 = -271733879;
        this.h2 = -1732584194;
        this.h3 = 271733878;
        this.h4 = -1009589776;
        this.wOffset = 0;
        // Clears all 80 words, unlike `processBlock`, which clears only the first 16.
        int n = 0;
        while (true) {
            final int[] w = this.w;
            if (n == w.length) {
                break;
            }
            w[n] = 0;
            ++n;
        }
    }
}
