/*
 * Declares a one-argument callable whose result type R also parameterizes checkedReferenceNode.
 */
package app

import o.checkedReferenceNode

abstract interface Callback1<P1, R> : checkedReferenceNode<R> {
    abstract operator fun invoke(p1: P1): R
}
