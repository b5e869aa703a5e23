/*
 * Single-method contract mapping one untyped object to an untyped result.
 */
package o;

interface ObjectFunction {
    Object apply(Object obj);
}
