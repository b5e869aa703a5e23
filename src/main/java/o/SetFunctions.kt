/*
 * Returns new insertion-ordered sets holding a set's elements plus more, and leaves the input
 * unchanged.
 */
package o

import java.util.LinkedHashSet

public class SetFunctions : SetFunctionsBase() {
    public companion object {
        @JvmStatic
        public fun <T> plusElement(set: Set<T>, element: T): Set<T> {
            // Sized for one extra element; a duplicate element adds nothing.
            val seen = LinkedHashSet<T>(HashCapacity.forSize(set.size + 1))
            seen.addAll(set)
            seen.add(element)
            return seen
        }

        @JvmStatic
        public fun <T> plusAll(set: Set<T>, elements: Iterable<T>): Set<T> {
            val capacity = if (elements is Collection<*>) {
                set.size + elements.size
            } else {
                // An iterable's size is unknown, so capacity guesses twice the set size, e.g. 5
                // gives 10.
                set.size shl 1
            }

            var seen = LinkedHashSet<T>(HashCapacity.forSize(capacity))
            seen.addAll(set)
            CollectionAdditions.addAll(seen, elements)
            return seen
        }
    }
}
