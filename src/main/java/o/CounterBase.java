/*
 * Holds the shared state for a striped long accumulator: a base value, a busy flag and an optional
 * array of Cell slots, each updated by compare-and-swap through Unsafe field offsets. The static
 * initializer resolves Unsafe and the offsets once, when the class loads. After that, casBase and
 * casBusy use those offsets, and subclasses supply apply to combine two longs.
 */
package o;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Random;

import sun.misc.Unsafe;

abstract class CounterBase extends Number {
    private static final Unsafe UNSAFE;
    static final ThreadLocal<int[]> threadHashes = new ThreadLocal<>();
    private static final long BASE_OFFSET;
    private static final long BUSY_OFFSET;
    static final Random random = new Random();
    static final int processors = Runtime.getRuntime().availableProcessors();
    /**
     * Base value, addressed through BASE_OFFSET; renaming it breaks the getDeclaredField lookup in
     * the static block.
     */
    transient volatile long INotificationSideChannel;
    /**
     * Busy flag where 0 means free and 1 means held; casBusy takes it by moving it from 0 to 1.
     */
    transient volatile int INotificationSideChannel$Default;
    transient volatile Cell[] cells;

    static final class Cell {
        static final long VALUE_OFFSET;
        static final Unsafe UNSAFE;
        /**
         * VALUE_OFFSET is looked up by this field's name, so the name must stay in step with the
         * string "cancel".
         */
        volatile long cancel;

        static {
            try {
                UNSAFE = CounterBase.getUnsafe();
                VALUE_OFFSET = UNSAFE.objectFieldOffset(Cell.class.getDeclaredField("cancel"));
            } catch (Exception e) {
                throw new Error(e);
            }
        }

        Cell(long value) {
            this.cancel = value;
        }
    }

    /**
     * Writes update only if the base still equals expected; otherwise it returns false and leaves
     * the base unchanged.
     */
    final boolean casBase(long expected, long update) {
        return UNSAFE.compareAndSwapLong(this, BASE_OFFSET, expected, update);
    }

    /**
     * Only one caller can win while the flag is 0; every later caller gets false until something
     * writes 0 back.
     */
    final boolean casBusy() {
        return UNSAFE.compareAndSwapInt(this, BUSY_OFFSET, 0, 1);
    }

    abstract long apply(long left, long right);

    /**
     * Unsafe.getUnsafe throws SecurityException for callers outside the boot loader. The fallback
     * scans Unsafe's declared fields inside a privileged action and returns the first field whose
     * value is an Unsafe instance.
     */
    private static Unsafe getUnsafe() {
        try {
            return Unsafe.getUnsafe();
        } catch (SecurityException e) {
            try {
                return AccessController.doPrivileged(new PrivilegedExceptionAction<Unsafe>() {
                    @Override
                    public Unsafe run() throws IllegalAccessException {
                        Class<Unsafe> unsafeClass = Unsafe.class;

                        Field[] fields = unsafeClass.getDeclaredFields();

                        for (Field field : fields) {
                            field.setAccessible(true);
                            Object value = field.get(null);
                            if (unsafeClass.isInstance(value)) {
                                return unsafeClass.cast(value);
                            }
                        }

                        throw new NoSuchFieldError("the Unsafe");
                    }
                });
            } catch (PrivilegedActionException e1) {
                // The PrivilegedActionException is unwrapped so the real cause, such as an
                // IllegalAccessException, is what gets reported.
                throw new RuntimeException("Could not initialize intrinsics", e1.getCause());
            }
        }
    }

    static {
        // Any failure here becomes an Error, so the class fails to initialize rather than running
        // without offsets.
        try {
            UNSAFE = getUnsafe();
            Class<?> counterClass = CounterBase.class;
            BASE_OFFSET = UNSAFE.objectFieldOffset(counterClass.getDeclaredField("INotificationSideChannel"));
            BUSY_OFFSET = UNSAFE.objectFieldOffset(counterClass.getDeclaredField("INotificationSideChannel$Default"));
        } catch (Exception e) {
            throw new Error(e);
        }
    }
}
