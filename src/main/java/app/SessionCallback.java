/*
 * Single-method callback that is handed a Session through onResult.
 */
package app;

public interface SessionCallback {
    void onResult(Session session);
}
