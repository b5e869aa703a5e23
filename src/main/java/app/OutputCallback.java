/*
 * Interface that adds no members to Callback1 and keeps its P and R type parameters.
 */
package app;

public interface OutputCallback<P, R> extends Callback1<P, R> {
}
