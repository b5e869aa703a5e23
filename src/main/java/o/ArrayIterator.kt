/*
 * Steps through an array front to back, one element per next call, and throws
 * NoSuchElementException once the array is exhausted.
 */
package o

import java.util.NoSuchElementException

class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the failed increment so index stays at array.size and hasNext keeps returning
            // false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
