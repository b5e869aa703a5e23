/*
 * Marks an eight-parameter function type as a checkedReferenceNode of its result type R.
 */
package o

interface EightArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> : checkedReferenceNode<R>
