package sg.zentanix.sgnotify.model;

public class LongMixer {
    private static int opaqueState = 1;
    private static int opaqueCounter;

    // Folds a long into an int by xor-ing shifted high bits into the low word
    public static int mix(long j) {
        int i = opaqueCounter;
        int i2 = ((i | 3) << 1) - (i ^ 3);
        int i3 = i2 % 128;
        opaqueState = i3;
        // opaqueCounter is never assigned, so i2 is 3 and this matches Long.hashCode: 0x100000002L
        // gives 2 ^ 1 = 3.
        int i4 = (int) (j ^ ((i2 % 2 == 0 ? 95 : 28) != 95 ? j >>> 32 : j >> 29));
        int i5 = opaqueCounter;
        int i6 = (i5 & 0x26) + (i5 | 0x26);
        int i7 = (i6 & ~0) + (i6 | 0xffffffff);
        opaqueState = i7 % 128;
        int i8 = i7 % 2;
        return i4;
    }
}
