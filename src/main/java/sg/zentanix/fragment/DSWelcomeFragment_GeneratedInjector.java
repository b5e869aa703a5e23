/*
 * Declares the one method that injects dependencies into a DSWelcomeFragment.
 */
package sg.zentanix.fragment;

public interface DSWelcomeFragment_GeneratedInjector {
  void injectDSWelcomeFragment(DSWelcomeFragment dSWelcomeFragment);
}
