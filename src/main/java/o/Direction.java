/*
 * Two directions along a signed int axis. START counts negative deltas as moving its way and
 * negates values in applySign, while END counts positive deltas and passes values through
 * unchanged; each reports the other as its opposite.
 */
package o;

public enum Direction {
    START {
        @Override
        public final int applySign(int dt) {
            return -dt;
        }

        @Override
        public final boolean isInDirection(int dt) {
            return dt < 0;
        }

        @Override
        public final Direction opposite() {
            return END;
        }
    }, END {
        @Override
        public final int applySign(int dt) {
            return dt;
        }

        @Override
        public final boolean isInDirection(int dt) {
            return dt > 0;
        }

        @Override
        public final Direction opposite() {
            return START;
        }
    };

    public abstract int applySign(int i);

    public abstract boolean isInDirection(int i);

    public abstract Direction opposite();

    /**
     * Zero maps to START, since only positive values give END, even though START.isInDirection(0)
     * is false.
     */
    public static Direction fromSign(int dt) {
        return dt > 0 ? END : START;
    }
}
