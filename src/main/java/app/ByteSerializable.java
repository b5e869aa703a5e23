/*
 * Base for messages that write themselves into a byte array through a ByteArrayWriter; subclasses
 * override the size computation and writeTo, and toString prints through MessagePrinter.
 */
package app;

import java.io.IOException;

public class ByteSerializable {
    /**
     * Holds -1 until getSerializedSize first runs, then the most recently computed size.
     */
    protected volatile int memoizedSize = -1;

    public static final void serializeInto(ByteSerializable byteSerializable, byte[] data, int offset, int length) {
        try {
            // Writing starts at the given offset of the array.
            ByteArrayWriter writer = ByteArrayWriter.wrap(data, offset, length);
            byteSerializable.writeTo(writer);
            writer.finish();
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
    }

    protected int computeSerializedSize() {
        return 0;
    }

    public final int getSerializedSize() {
        // The size is recomputed on every call; the stored value is only refreshed, never read
        // here.
        int size = computeSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    public void writeTo(ByteArrayWriter writer) throws com.google.android.gms.internal.clearcut.zzbn.zzc,
            com.google.android.gms.internal.clearcut.zzft {
    }

    public ByteSerializable copy() throws CloneNotSupportedException {
        // Object.clone throws CloneNotSupportedException unless the runtime class implements
        // Cloneable.
        return (ByteSerializable) super.clone();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public String toString() {
        return MessagePrinter.print(this);
    }
}
