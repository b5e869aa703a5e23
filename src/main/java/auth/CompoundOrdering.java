/*
 * Orders values by a sequence of comparators, where the first one that returns nonzero decides and
 * ties fall through to the next. Equality, hash code and text form are all derived from the
 * comparator array.
 */
package auth;

import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundOrdering<T> extends Ordering<T> implements Serializable {
    
    private Comparator<? super T>[] comparators;
    
    @Override
    public final int compare(T object1, T object2) {
        // For example, with comparators "by length" then "alphabetical", comparing "ab" with "cd"
        // ties on length, so the second returns a negative value; an empty array gives 0 for every
        // pair.
        int i = 0;

        while (true) {
            Comparator[] comparators = this.comparators;
            if (i >= comparators.length) {
                return 0;
            }

            int compare = comparators[i].compare(object1, object2);
            if (compare != 0) {
                return compare;
            }

            ++i;
        }
    }

    @Override
    public final boolean equals(Object object) {
        boolean equalsFlag = false;
        if (object == this) {
            return true;
        } else if (object instanceof CompoundOrdering) {
            CompoundOrdering compoundoperating = (CompoundOrdering) object;
            // Arrays.equals compares element by element, so equal orderings need equal comparators
            // in the same order.
            equalsFlag = Arrays.equals(this.comparators, compoundoperating.comparators);
        }

        return equalsFlag;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    @Override
    public final String toString() {
        String s = Arrays.toString(this.comparators);
        return (new StringBuilder()).append("Ordering.compound(").append(s).append(")").toString();
    }
    
    public CompoundOrdering(Comparator<? super T> comparator, Comparator<? super T> secondComparator) {
        this.comparators = (Comparator[]) new Comparator[]{comparator, secondComparator};
    }
    
    public CompoundOrdering(Iterable<? extends Comparator<? super T>> iterable) {
        // Iterables.toArray keeps the iterable's order, which becomes the tie-break order.
        this.comparators = com.google.common.collect.Iterables.toArray(iterable, new Comparator[0]);
    }
}
