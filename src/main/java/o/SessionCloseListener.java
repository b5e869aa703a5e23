/*
 * Single-method callback that is handed a SessionState.
 */
package o;

public interface SessionCloseListener {
    void onSessionsClosed(SessionState state);
}
