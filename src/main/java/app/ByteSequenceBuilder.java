/*
 * Allocates a fixed-size byte array, creates the output object returned by getOutput over that
 * same array, and in build wraps the array as a ByteSequence for callers once they have written.
 */
package app;

final class ByteSequenceBuilder {
    private final byte[] buffer;
    private final com.google.android.gms.internal.clearcut.zzbn output;

    ByteSequenceBuilder(int i) {
        byte[] bArr = new byte[i];
        this.buffer = bArr;
        this.output = com.google.android.gms.internal.clearcut.zzbn.notify(bArr);
    }

    public final com.google.android.gms.internal.clearcut.zzbn getOutput() {
        return this.output;
    }

    // the whole buffer has to be filled before it is wrapped
    public final ByteSequence build() {
        // Wraps the buffer only when output's INotificationSideChannel$Default() returns 0; any
        // other value throws instead.
        if (this.output.INotificationSideChannel$Default() == 0) {
            return new ArrayByteSequence(this.buffer);
        }
        throw new IllegalStateException("Did not write as much data as expected.");
    }
}
