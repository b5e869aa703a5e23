/*
 * Declares the one method that injects dependencies into a given ObFingerprintSetupFragment.
 */
package sg.zentanix.fragment;

public interface ObFingerprintSetupFragment_GeneratedInjector {
  void injectObFingerprintSetupFragment(ObFingerprintSetupFragment obFingerprintSetupFragment);
}
