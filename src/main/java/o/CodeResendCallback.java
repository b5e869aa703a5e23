/*
 * Callback interface that is handed a ResendingToken through its single onResend method.
 */
package o;

public interface CodeResendCallback {
    void onResend(ResendingToken forceResendingToken);
}
