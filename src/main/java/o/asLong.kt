/*
 * Declares an eleven-parameter type with result R and no members of its own.
 */
package o

abstract interface asLong<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> : checkedReferenceNode<R>
