/*
 * Declares a source that reports an integer code, returns a continuation and can be cancelled.
 */
package o;

interface ContinuationSource {
    int getCode();

    SuccessContinuation getContinuation();

    boolean cancel();
}
