/*
 * Provides shared state for a counter that spreads contended updates across cells. That state is a
 * base value, a busy flag and a cell array, and the base and busy flag change only through
 * compare-and-swap on field offsets resolved once in the static initializer. Subclasses supply
 * apply to combine a current value with an update. The Unsafe instance is taken directly when
 * allowed; otherwise it is found by reflecting over Unsafe's own static fields. Cell resolves its
 * value offset the same way, through unsafe().
 */
package o;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Random;

import sun.misc.Unsafe;

abstract class ContendedCounter extends Number {
    /**
     * Offsets of the base and busy-flag fields; the names passed to getDeclaredField in the static
     * initializer must match the declarations below, or class loading fails with an Error.
     */
    private static final long BASE_OFFSET;
    private static final long CELLSBUSY_OFFSET;
    static final int NCPU = Runtime.getRuntime().availableProcessors();
    static final ThreadLocal<int[]> PROBE = new ThreadLocal<>();
    static final Random RANDOM = new Random();
    private static final Unsafe UNSAFE;
    // Field names are looked up reflectively for their offsets.
    transient volatile long INotificationSideChannel;
    transient volatile int notify;
    transient volatile Cell[] cells;

    abstract long apply(long j, long j2);

    static Unsafe unsafe() {
        return getUnsafe();
    }

    /**
     * Atomically replaces base with j2 only if it still holds j, returning false otherwise so the
     * caller learns another thread changed it first.
     */
    final boolean casBase(long j, long j2) {
        return UNSAFE.compareAndSwapLong(this, BASE_OFFSET, j, j2);
    }

    /**
     * Acts as a lock over the cell array: flips notify from 0 to 1, and returns false if another
     * thread already holds it.
     */
    final boolean casCellsBusy() {
        return UNSAFE.compareAndSwapInt(this, CELLSBUSY_OFFSET, 0, 1);
    }

    private static Unsafe getUnsafe() {
        try {
            return Unsafe.getUnsafe();
        } catch (SecurityException unused) {
            try {
                return (Unsafe) AccessController.doPrivileged(new PrivilegedExceptionAction<Unsafe>() {
                    @Override
                    public final Unsafe run() throws Exception {
                        // Scans every declared field because the static instance's field name is
                        // not assumed; the first field holding an Unsafe wins.
                        for (Field field : Unsafe.class.getDeclaredFields()) {
                            field.setAccessible(true);
                            Object obj = field.get(null);
                            if (Unsafe.class.isInstance(obj)) {
                                return Unsafe.class.cast(obj);
                            }
                        }
                        throw new NoSuchFieldError("the Unsafe");
                    }
                });
            } catch (PrivilegedActionException e) {
                // Any reflection failure, including the NoSuchFieldError path wrapped by
                // doPrivileged, surfaces as one RuntimeException carrying the underlying cause.
                throw new RuntimeException("Could not initialize intrinsics", e.getCause());
            }
        }
    }

    static final class Cell {
        static final Unsafe UNSAFE;
        static final long VALUE_OFFSET;
        volatile long cancelAll;

        Cell(long j) {
            this.cancelAll = j;
        }

        static {
            try {
                UNSAFE = ContendedCounter.unsafe();
                // Resolved once per class load, so every Cell shares the same offset for its
                // cancelAll field.
                VALUE_OFFSET = UNSAFE.objectFieldOffset(Cell.class.getDeclaredField("cancelAll"));
            } catch (Exception e) {
                throw new Error(e);
            }
        }
    }

    static {
        try {
            UNSAFE = getUnsafe();
            Class<ContendedCounter> cls = ContendedCounter.class;
            BASE_OFFSET = UNSAFE.objectFieldOffset(cls.getDeclaredField("INotificationSideChannel"));
            CELLSBUSY_OFFSET = UNSAFE.objectFieldOffset(cls.getDeclaredField("notify"));
        } catch (Exception e) {
            throw new Error(e);
        }
    }
}
