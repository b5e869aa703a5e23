/*
 * Lists three variance kinds, INVARIANT, IN and OUT, in that declaration order.
 */
package o

enum class Variance {
    INVARIANT, IN, OUT
}
