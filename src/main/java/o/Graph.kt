/*
 * Rejects an exclusive end index that exceeds the size; toIndex equal to size passes.
 */
package o

open class Graph {
    companion object {

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }
    }
}
