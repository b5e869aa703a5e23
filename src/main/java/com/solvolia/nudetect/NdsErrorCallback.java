package com.solvolia.nudetect;

/**
 * A callback used by SDK APIs
 */
@Deprecated
public interface NdsErrorCallback {
    /**
     * Receives the exception from a failed SDK call.
     */
    void errorHandler(Exception e);
}
