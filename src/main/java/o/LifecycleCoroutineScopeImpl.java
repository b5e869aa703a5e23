/*
 * Wraps a non-null byte array as a resource that reports byte[] as its class and the array length
 * as its size. Each get returns the same array, not a copy.
 */
package o;

import java.util.Objects;

public final class LifecycleCoroutineScopeImpl implements isRemoving<byte[]> {
    private final byte[] bytes;

    public LifecycleCoroutineScopeImpl(byte[] bytes) {
        Objects.requireNonNull(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    @Override
    public final Class<byte[]> INotificationSideChannel() {
        return byte[].class;
    }

    @Override
    public final int INotificationSideChannel$Default() {
        return bytes.length;
    }

    @Override
    public final Object cancelAll() {
        return bytes;
    }

    /**
     * Releasing does nothing and leaves the array as it is.
     */
    @Override
    public final void asBinder() {
    }
}
