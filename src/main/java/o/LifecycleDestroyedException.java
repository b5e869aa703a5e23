/*
 * Wraps a ByteBuffer so it can be handed out repeatedly: each fetch rewinds the position to 0
 * first, and cleanup does nothing. The nested factory builds a wrapper around a given ByteBuffer
 * and declares ByteBuffer as its data class.
 */
package o;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class LifecycleDestroyedException implements getChildFragmentManager {
    private final ByteBuffer buffer;

    public LifecycleDestroyedException(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Rewinding means an earlier reader that advanced the buffer does not leave later readers at
     * its end; the limit is left unchanged.
     */
    @Override
    public final Object INotificationSideChannel() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public final void cancelAll() {
    }

    public static final class Factory implements getChildFragmentManager.cancel {
        @Override
        public final getChildFragmentManager INotificationSideChannel(Object data) {
            // Data of any other type fails here with a ClassCastException.
            ByteBuffer byteBuffer = (ByteBuffer) data;
            return new LifecycleDestroyedException(byteBuffer);
        }

        @Override
        public final Class<ByteBuffer> INotificationSideChannel() {
            return ByteBuffer.class;
        }
    }
}
