package com.solvolia.nudetect;

/**
 * A completion callback used by SDK APIs
 */
@Deprecated
public interface NdsCompletionCallback {
    /**
     * Success and failure are reported through separate methods.
     */
    void onComplete();
    void onError(Exception e);
}
