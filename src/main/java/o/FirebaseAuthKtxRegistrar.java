/*
 * Callback contract that receives an AuthFragment.
 */
package o;

public interface FirebaseAuthKtxRegistrar {
    public void cancelAll(AuthFragment fragment);
}
