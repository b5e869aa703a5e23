/*
 * Wraps a byte array and tracks a limit, position and window, with the limit starting unbounded at
 * Integer.MAX_VALUE; nextLimit returns the old limit and zeroes it.
 */
package auth;

final class WindowedBytes extends ByteStream {
    private int limit;
    private int position;
    private int window;
    private final byte[] data;

    WindowedBytes(byte[] bArr, int i, int i2, boolean z, SafetyNetApi safetyNetApi) {
        super(null);
        this.limit = Integer.MAX_VALUE;
        this.data = bArr;
        this.position = 0;
    }

    public final int nextLimit(int i) {
        int i2 = this.limit;
        this.limit = 0;
        // For example, position 3 and window 4 give window 7 and position 0; a sum of 0 or less
        // sets window to 0 and leaves position at the sum.
        int i3 = this.position + this.window;
        this.position = i3;
        if (i3 > 0) {
            this.window = i3;
            this.position = 0;
        }
        else {
            this.window = 0;
        }
        return i2;
    }
}
