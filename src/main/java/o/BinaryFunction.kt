/*
 * Functional interface for a two-argument call returning R, also a ReferenceNode of R.
 */
package o

fun interface BinaryFunction<T, U, R> : ReferenceNode<R> {
    operator fun invoke(t: T, u: U): R
}
