/*
 * Function type taking six typed parameters and returning R through invoke.
 */
package o

interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> : BaseFunction<R> {
    fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5, p6: P6): R
}
