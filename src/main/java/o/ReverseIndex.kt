/*
 * Maps an index counted from the end of a list to the same element's index counted from the start.
 */
package o

open class ReverseIndex : CollectionsBase() {
    companion object {
        @JvmStatic
        fun reverseIndex(collection: List<*>, reverseIndex: Int): Int {
            var valueOf = false
            val size = collection.size - 1
            // For example, size 5 and reverseIndex 1 give 5 - 1 - 1 = 3. An empty list has the
            // range 0..-1, so every index throws IndexOutOfBoundsException.
            if (reverseIndex in 0..size) {
                valueOf = true
            }
            return if (valueOf) {
                collection.size - 1 - reverseIndex
            } else {
                throw IndexOutOfBoundsException("Element index $reverseIndex must be in range [${IndexRange(0, collection.size - 1)}].")
            }
        }
    }
}
