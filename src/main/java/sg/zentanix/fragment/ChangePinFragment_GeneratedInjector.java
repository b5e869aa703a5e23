/*
 * Declares the one method that injects dependencies into a ChangePinFragment.
 */
package sg.zentanix.fragment;

public interface ChangePinFragment_GeneratedInjector {
  void injectChangePinFragment(ChangePinFragment changePinFragment);
}
