/*
 * Models a point in the ordering of a Comparable type: just below a value, just above a value,
 * below every value, or above every value. Range bounds use these points so they can be compared
 * and converted. The two unbounded kinds are serializable singletons compared by identity. The two
 * value kinds hold a non-null endpoint and share compareToCut from the base class. Cuts sort as
 * BelowAll, then by endpoint with a BelowValue ahead of an AboveValue on a tie, then AboveAll.
 * Given a DiscreteDomain, withLowerBound, withUpperBound and canonical switch between open and
 * closed forms, and the describeAs methods write interval brackets.
 */
package o;

import com.google.common.base.Preconditions;
import com.google.common.collect.Range;
import com.google.common.primitives.Booleans;

import java.io.Serializable;
import java.util.NoSuchElementException;

public abstract class Cut<C extends Comparable> implements Comparable, Serializable {
    /**
     * Value held by BelowValue and AboveValue; the singletons pass null here and override
     * endpoint() to throw instead.
     */
    final C endpoint;

    /**
     * Cut above every value, used as an unbounded upper end; it has no meaning as a lower bound,
     * so its lower-bound methods throw.
     */
    public static final class AboveAll extends Cut {
        private static final AboveAll INSTANCE = new AboveAll();

        private AboveAll() {
            super(null);
        }

        public static AboveAll instance() {
            return INSTANCE;
        }

        @Override
        public final int compareTo(Object obj) {
            // Identity test: equal only to the singleton itself and greater than every other cut,
            // which is why readResolve must keep one instance.
            return (Cut) obj == this ? 0 : 1;
        }

        @Override
        public final Comparable<?> endpoint() {
            throw new IllegalStateException("range unbounded on this side");
        }

        @Override
        public final com.google.common.collect.BoundType typeAsLowerBound() {
            throw new AssertionError("this statement should be unreachable");
        }

        /**
         * An unbounded upper end is neither open nor closed, so asking for its type fails with
         * IllegalStateException.
         */
        @Override
        public final com.google.common.collect.BoundType typeAsUpperBound() {
            throw new IllegalStateException();
        }

        @Override
        final Cut withLowerBound(com.google.common.collect.BoundType boundType, com.google.common.collect.DiscreteDomain discreteDomain) {
            throw new AssertionError("this statement should be unreachable");
        }

        @Override
        final Cut withUpperBound(com.google.common.collect.BoundType boundType, com.google.common.collect.DiscreteDomain discreteDomain) {
            throw new IllegalStateException();
        }

        @Override
        public final void describeAsLowerBound(StringBuilder sb) {
            throw new AssertionError();
        }

        @Override
        public final void describeAsUpperBound(StringBuilder sb) {
            // Closes an interval such as [3..+∞).
            sb.append("+∞)");
        }

        @Override
        public final Comparable leastValueAbove(com.google.common.collect.DiscreteDomain discreteDomain) {
            throw new AssertionError();
        }

        @Override
        public final Comparable greatestValueBelow(com.google.common.collect.DiscreteDomain discreteDomain) {
            // The greatest value below +∞ is the domain maximum, e.g. Integer.MAX_VALUE for the
            // integer domain.
            return discreteDomain.maxValue();
        }

        @Override
        public final int compareToCut(Cut cut) {
            return cut == this ? 0 : 1;
        }

        @Override
        public final int hashCode() {
            return System.identityHashCode(this);
        }

        @Override
        public final String toString() {
            return "+∞";
        }

        /**
         * Deserialization returns the shared instance, so the identity comparisons in compareTo
         * and compareToCut still hold.
         */
        private Object readResolve() {
            return INSTANCE;
        }

        @Override
        public final boolean isLessThan(Comparable comparable) {
            // No value lies above +∞.
            return false;
        }
    }

    /**
     * Cut just above endpoint v: it sorts after v, so it acts as an open lower bound (v or a
     * closed upper bound v].
     */
    public static final class AboveValue<C extends Comparable> extends Cut {
        public AboveValue(C c) {
            // checkNotNull rejects a null endpoint with NullPointerException; only the singletons
            // carry null.
            super(Preconditions.checkNotNull(c));
        }

        @Override
        public final boolean isLessThan(Comparable c) {
            // Strict test: true only when Range.notify(endpoint, c) is negative, whereas
            // BelowValue also accepts a zero result, so the two kinds differ exactly on that case.
            return Range.notify(this.endpoint, c) < 0;
        }

        @Override
        public final com.google.common.collect.BoundType typeAsLowerBound() {
            return com.google.common.collect.BoundType.OPEN;
        }

        @Override
        public final com.google.common.collect.BoundType typeAsUpperBound() {
            return com.google.common.collect.BoundType.CLOSED;
        }

        /**
         * An OPEN lower bound is already this cut; a CLOSED one is found by stepping to the next
         * domain value.
         */
        @Override
        final Cut withLowerBound(com.google.common.collect.BoundType boundType, com.google.common.collect.DiscreteDomain discreteDomain) {
            switch (boundType) {
                case CLOSED: {
                    // Over integers (5 as a closed lower bound becomes [6, a BelowValue at
                    // next(5)=6; a null next gives BelowAll.
                    Comparable next = discreteDomain.next(this.endpoint);
                    return next == null ? BelowAll.instance() : new BelowValue(next);
                }
                case OPEN:
                    return this;
                default:
                    throw new AssertionError();
            }
        }

        @Override
        final Cut withUpperBound(com.google.common.collect.BoundType boundType, com.google.common.collect.DiscreteDomain discreteDomain) {
            switch (boundType) {
                case CLOSED:
                    return this;
                // Over integers 5] as an open upper bound becomes 6), a BelowValue at next(5)=6;
                // with no next value the bound becomes AboveAll.
                case OPEN: {
                    Comparable next = discreteDomain.next(this.endpoint);
                    return next == null ? AboveAll.instance() : new BelowValue(next);
                }
                default:
                    throw new AssertionError();
            }
        }

        @Override
        public final void describeAsLowerBound(StringBuilder sb) {
            sb.append('(');
            sb.append(this.endpoint);
        }

        @Override
        public final void describeAsUpperBound(StringBuilder sb) {
            sb.append(this.endpoint);
            sb.append(']');
        }

        /**
         * The least value above this cut is the successor of the endpoint, since the endpoint
         * itself sorts below the cut, and the greatest value below is the endpoint.
         */
        @Override
        public final Comparable leastValueAbove(com.google.common.collect.DiscreteDomain discreteDomain) {
            return discreteDomain.next(this.endpoint);
        }

        @Override
        public final Comparable greatestValueBelow(com.google.common.collect.DiscreteDomain discreteDomain) {
            return this.endpoint;
        }

        @Override
        public final int hashCode() {
            // Bitwise complement keeps this hash apart from the BelowValue at the same endpoint,
            // e.g. an endpoint hash of 5 becomes -6.
            return ~this.endpoint.hashCode();
        }

        @Override
        public final int compareTo(Object obj) {
            return super.compareToCut((Cut) obj);
        }

        @Override
        public final String toString() {
            // Debug form /5\ for endpoint 5; the builder is sized for the endpoint text plus the
            // two marks.
            String valueOf = String.valueOf(this.endpoint);
            return new StringBuilder(valueOf.length() + 2).append("/").append(valueOf).append("\\").toString();
        }

        /**
         * Canonical form is the BelowValue at the next value, so over integers (5 and [6 become
         * equal cuts; with no next value it is AboveAll.
         */
        @Override
        public final Cut canonical(com.google.common.collect.DiscreteDomain discreteDomain) {
            Comparable next = discreteDomain.next(this.endpoint);
            return next != null ? new BelowValue(next) : AboveAll.instance();
        }
    }

    /**
     * Cut below every value, used as an unbounded lower end; it has no meaning as an upper bound,
     * so its upper-bound methods throw.
     */
    public static final class BelowAll extends Cut {
        private static final BelowAll INSTANCE = new BelowAll();

        private BelowAll() {
            super(null);
        }

        public static BelowAll instance() {
            return INSTANCE;
        }

        @Override
        public final int compareTo(Object obj) {
            // Identity test: equal only to itself and less than every other cut.
            return (Cut) obj == this ? 0 : -1;
        }

        @Override
        public final Comparable<?> endpoint() {
            throw new IllegalStateException("range unbounded on this side");
        }

        @Override
        public final com.google.common.collect.BoundType typeAsLowerBound() {
            // An unbounded lower end is neither open nor closed, so asking for its type fails with
            // IllegalStateException.
            throw new IllegalStateException();
        }

        @Override
        public final com.google.common.collect.BoundType typeAsUpperBound() {
            throw new AssertionError("this statement should be unreachable");
        }

        @Override
        final Cut withLowerBound(com.google.common.collect.BoundType boundType, com.google.common.collect.DiscreteDomain discreteDomain) {
            throw new IllegalStateException();
        }

        @Override
        final Cut withUpperBound(com.google.common.collect.BoundType boundType, com.google.common.collect.DiscreteDomain discreteDomain) {
            throw new AssertionError("this statement should be unreachable");
        }

        @Override
        public final void describeAsLowerBound(StringBuilder sb) {
            sb.append("(-∞");
        }

        @Override
        public final void describeAsUpperBound(StringBuilder sb) {
            throw new AssertionError();
        }

        @Override
        public final Comparable leastValueAbove(com.google.common.collect.DiscreteDomain discreteDomain) {
            // The least value above -∞ is the domain minimum.
            return discreteDomain.minValue();
        }

        @Override
        public final Comparable greatestValueBelow(com.google.common.collect.DiscreteDomain discreteDomain) {
            throw new AssertionError();
        }

        @Override
        public final Cut canonical(com.google.common.collect.DiscreteDomain discreteDomain) {
            // A domain with a minimum turns -∞ into a closed bound there, e.g. [Integer.MIN_VALUE
            // for integers.
            try {
                return new BelowValue<>(discreteDomain.minValue());
            } catch (NoSuchElementException e) {
                return this;
            }
        }

        @Override
        public final int compareToCut(Cut cut) {
            return cut == this ? 0 : -1;
        }

        @Override
        public final int hashCode() {
            return System.identityHashCode(this);
        }

        @Override
        public final String toString() {
            return "-∞";
        }

        private Object readResolve() {
            return INSTANCE;
        }

        @Override
        public final boolean isLessThan(Comparable comparable) {
            return true;
        }
    }

    /**
     * Cut just below endpoint v: it sorts before v, so it acts as a closed lower bound [v or an
     * open upper bound v).
     */
    public static final class BelowValue<C extends Comparable> extends Cut {
        public BelowValue(C c) {
            super(Preconditions.checkNotNull(c));
        }

        @Override
        public final boolean isLessThan(Comparable c) {
            // True when Range.notify(endpoint, c) is zero or negative, so a zero result counts as
            // lying above this cut.
            return Range.notify(this.endpoint, c) <= 0;
        }

        @Override
        public final com.google.common.collect.BoundType typeAsLowerBound() {
            return com.google.common.collect.BoundType.CLOSED;
        }

        @Override
        public final com.google.common.collect.BoundType typeAsUpperBound() {
            return com.google.common.collect.BoundType.OPEN;
        }

        /**
         * A CLOSED lower bound is this cut; an OPEN one steps back, so over integers [5 becomes
         * (4, an AboveValue at previous(5)=4, or BelowAll when no smaller value exists.
         */
        @Override
        final Cut withLowerBound(com.google.common.collect.BoundType boundType, com.google.common.collect.DiscreteDomain discreteDomain) {
            switch (boundType) {
                case CLOSED:
                    return this;
                case OPEN: {
                    Comparable previous = discreteDomain.previous(this.endpoint);
                    return previous == null ? BelowAll.instance() : new AboveValue(previous);
                }
                default:
                    throw new AssertionError();
            }
        }

        @Override
        final Cut withUpperBound(com.google.common.collect.BoundType boundType, com.google.common.collect.DiscreteDomain discreteDomain) {
            // An OPEN upper bound is this cut; a CLOSED one steps back, so over integers 5)
            // becomes 4], or AboveAll when there is no previous value.
            switch (boundType) {
                case CLOSED: {
                    Comparable previous = discreteDomain.previous(this.endpoint);
                    return previous == null ? AboveAll.instance() : new AboveValue(previous);
                }
                case OPEN:
                    return this;
                default:
                    throw new AssertionError();
            }
        }

        @Override
        public final void describeAsLowerBound(StringBuilder sb) {
            sb.append('[');
            sb.append(this.endpoint);
        }

        @Override
        public final void describeAsUpperBound(StringBuilder sb) {
            sb.append(this.endpoint);
            sb.append(')');
        }

        @Override
        public final Comparable leastValueAbove(com.google.common.collect.DiscreteDomain discreteDomain) {
            // The endpoint itself is the least value above this cut, and its predecessor is the
            // greatest value below.
            return this.endpoint;
        }

        @Override
        public final Comparable greatestValueBelow(com.google.common.collect.DiscreteDomain discreteDomain) {
            return discreteDomain.previous(this.endpoint);
        }

        @Override
        public final int hashCode() {
            // Plain endpoint hash; AboveValue complements it, so the two cuts at one endpoint hash
            // apart.
            return this.endpoint.hashCode();
        }

        @Override
        public final int compareTo(Object obj) {
            return super.compareToCut((Cut) obj);
        }

        @Override
        public final String toString() {
            // Debug form \5/ for endpoint 5, mirroring the marks of AboveValue.
            String valueOf = String.valueOf(this.endpoint);
            return new StringBuilder(valueOf.length() + 2).append("\\").append(valueOf).append("/").toString();
        }
    }

    Cut(C c) {
        this.endpoint = c;
    }

    /**
     * Default canonical form is the cut itself; AboveValue and BelowAll override it so cuts
     * covering the same discrete values become equal.
     */
    public Cut<C> canonical(com.google.common.collect.DiscreteDomain<C> discreteDomain) {
        return this;
    }

    /**
     * Shared ordering for the two value kinds; each singleton overrides it with its own identity
     * test.
     */
    public int compareToCut(Cut<C> cut) {
        // A singleton argument decides the order at once, before its null endpoint can reach
        // Range.notify.
        if (cut == BelowAll.instance()) {
            return 1;
        }
        if (cut == AboveAll.instance()) {
            return -1;
        }
        int result = Range.notify(this.endpoint, cut.endpoint);
        // On a zero result the kind breaks the tie: Booleans.compare puts false before true, so
        // BelowValue(5) sorts before AboveValue(5), and two cuts of the same kind give 0.
        return result != 0 ? result : Booleans.compare(this instanceof AboveValue, cut instanceof AboveValue);
    }

    public C endpoint() {
        return this.endpoint;
    }

    @Override
    public int compareTo(Object obj) {
        // Unchecked cast: an argument that is not a Cut fails with ClassCastException.
        return compareToCut((Cut) obj);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality follows the ordering, so a BelowValue and an AboveValue at one endpoint are
        // never equal.
        if (obj instanceof Cut) {
            try {
                return compareToCut((Cut) obj) == 0;
            } catch (ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    public abstract C greatestValueBelow(com.google.common.collect.DiscreteDomain<C> discreteDomain);

    /**
     * True when this cut sorts below the given value; BelowAll answers true and AboveAll false for
     * every value.
     */
    public abstract boolean isLessThan(C c);

    public abstract C leastValueAbove(com.google.common.collect.DiscreteDomain<C> discreteDomain);

    public abstract com.google.common.collect.BoundType typeAsLowerBound();

    public abstract com.google.common.collect.BoundType typeAsUpperBound();

    /**
     * Rewrites this cut as a lower or upper bound of the given type over a discrete domain,
     * returning another cut or this one unchanged.
     */
    abstract Cut<C> withLowerBound(com.google.common.collect.BoundType boundType, com.google.common.collect.DiscreteDomain<C> discreteDomain);

    abstract Cut<C> withUpperBound(com.google.common.collect.BoundType boundType, com.google.common.collect.DiscreteDomain<C> discreteDomain);

    /**
     * Appends interval notation, e.g. BelowValue(3) as a lower bound gives [3 and AboveValue(7) as
     * an upper bound gives 7].
     */
    public abstract void describeAsLowerBound(StringBuilder sb);

    public abstract void describeAsUpperBound(StringBuilder sb);
}
