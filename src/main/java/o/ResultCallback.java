/*
 * Single-method callback that receives one CallbackResult through onResult.
 */
package o;

public interface ResultCallback {
    void onResult(CallbackResult result);
}
