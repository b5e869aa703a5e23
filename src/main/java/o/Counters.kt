/*
 * Declares two Long readings, count and total, that every implementer must supply.
 */
package o

interface Counters {
    fun count() : Long
    fun total() : Long
}
