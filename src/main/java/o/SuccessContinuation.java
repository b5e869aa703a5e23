/*
 * Callback contract exposing a cancel hook, a code, a client and two failure listeners.
 */
package o;

public interface SuccessContinuation extends CancelListener {
    void cancel(HarmfulAppsList harmfulAppsList);

    int getCode();

    SafetyNet getClient();

    FailureListener getFailureListener();

    FailureListener getFallbackListener();
}
