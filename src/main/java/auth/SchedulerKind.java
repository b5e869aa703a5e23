/*
 * Models a type kind as a small class hierarchy: Matched wraps a primitive type, ArrayKind wraps
 * an element kind, and Default carries a name. A shared Matched instance for each primitive is
 * cached in static fields and returned by the getters. toString sends every kind to KindFormatter.
 */
package auth;

public abstract class SchedulerKind {
    /**
     * Named Companion but typed as the nested Result holder, which has no members.
     */
    public static final Result Companion = new Result((byte) 0);
    private static final Matched BOOLEAN_KIND = new Matched(PrimitiveType.BOOLEAN);
    private static final Matched CHAR_KIND = new Matched(PrimitiveType.CHAR);
    private static final Matched BYTE_KIND = new Matched(PrimitiveType.BYTE);
    private static final Matched SHORT_KIND = new Matched(PrimitiveType.SHORT);
    private static final Matched INT_KIND = new Matched(PrimitiveType.INT);
    private static final Matched FLOAT_KIND = new Matched(PrimitiveType.FLOAT);
    private static final Matched LONG_KIND = new Matched(PrimitiveType.LONG);
    private static final Matched DOUBLE_KIND = new Matched(PrimitiveType.DOUBLE);

    private SchedulerKind() {
    }

    /**
     * The byte argument is ignored; this public constructor is the one the nested subclasses call
     * through super.
     */
    public SchedulerKind(byte b) {
        this();
    }

    @Override
    public String toString() {
        // The printed text comes entirely from KindFormatter, so changing how a kind prints is
        // done there, not in the subclasses.
        return KindFormatter.INSTANCE.format(this);
    }

    /**
     * Each getter returns the same cached instance on every call, so these kinds compare equal by
     * reference.
     */
    public static final Matched getByteKind() {
        return BYTE_KIND;
    }

    public static final Matched getDoubleKind() {
        return DOUBLE_KIND;
    }

    public static final Matched getShortKind() {
        return SHORT_KIND;
    }

    public static final Matched getFloatKind() {
        return FLOAT_KIND;
    }

    public static final Matched getBooleanKind() {
        return BOOLEAN_KIND;
    }

    public static final Matched getCharKind() {
        return CHAR_KIND;
    }

    public static final Matched getIntKind() {
        return INT_KIND;
    }

    public static final Matched getLongKind() {
        return LONG_KIND;
    }

    public static final class Matched extends SchedulerKind {
        public final PrimitiveType primitiveType;

        public Matched(PrimitiveType primitiveType) {
            super((byte) 0);
            this.primitiveType = primitiveType;
        }
    }

    public static final class ArrayKind extends SchedulerKind {
        /**
         * Kinds nest: ArrayKind(ArrayKind(getIntKind())) puts two array levels around the int
         * kind.
         */
        final SchedulerKind elementKind;

        public ArrayKind(SchedulerKind schedulerKind) {
            super((byte) 0);
            this.elementKind = schedulerKind;
        }
    }

    public static final class Default extends SchedulerKind {
        public final String name;

        public Default(String name) {
            super((byte) 0);
            this.name = name;
        }
    }

    public static final class Result {
        private Result() {
        }

        public Result(byte b) {
            this();
        }
    }
}
