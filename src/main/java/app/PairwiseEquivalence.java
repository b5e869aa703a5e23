/*
 * Lifts an equivalence on elements to whole iterables. Two iterables match when they have the same
 * length and each pair at the same position matches under the element equivalence. The hash folds
 * element hashes in order, so it agrees with that rule. Two instances are equal when their element
 * equivalences are equal.
 */
package app;

import com.google.common.base.Equivalence;
import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Iterator;

public final class PairwiseEquivalence<T> extends Equivalence<Iterable<T>> implements Serializable {
	private Equivalence<? super T> elementEquivalence;

	@Override
	public boolean doEquivalent(Iterable<T> a, Iterable<T> b) {
		Iterator<T> write = a.iterator();
		Iterator<T> writeInt = b.iterator();

		while(true) {
			// When either iterator runs out, the result is true only if both ran out together, so
			// [a] against [a, b] gives false.
			if ((!write.hasNext()) || (!writeInt.hasNext())) {
				return (!write.hasNext()) && (!writeInt.hasNext());
			}
			if(!elementEquivalence.equivalent(write.next(), writeInt.next())) {
				return false;
			}
		}
	}

	@Override
	public int doHash(Iterable<T> persistentProperties) {
		int result = 78721;
		for(T element : persistentProperties) {
			// The hash depends on order: an empty iterable gives 78721, and each element
			// multiplies the running value by 24943 before adding its hash, wrapping on int
			// overflow.
			result = 24943 * result + elementEquivalence.hash(element);
		}
		return result;
	}

	public PairwiseEquivalence(Equivalence<? super T> singleDimensionShape) {
		elementEquivalence = Preconditions.checkNotNull(singleDimensionShape);
	}

	@Override
	public boolean equals(Object object) {
		if(object instanceof PairwiseEquivalence) {
			PairwiseEquivalence<?> that = (PairwiseEquivalence) object;
			return elementEquivalence.equals(that.elementEquivalence);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// XORs a fixed constant with the element equivalence's hash, so the result stays
		// consistent with equals.
		return 0x46a3eb07 ^ elementEquivalence.hashCode();
	}

	@Override
	public String toString() {
		return elementEquivalence + ".pairwise()";
	}
}
