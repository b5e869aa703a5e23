/*
 * Receives a failure as a text message only.
 */
package auth;

public interface ErrorListener {
    void onError(String errorMessage);
}
