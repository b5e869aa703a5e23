/*
 * Single-method callback interface that passes a CallResult to its implementer through onResult.
 */
package o;

public interface ResultCallback {
    void onResult(CallResult result);
}
