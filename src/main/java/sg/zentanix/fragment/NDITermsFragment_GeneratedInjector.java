/*
 * Declares the one method that injects dependencies into a given NDITermsFragment.
 */
package sg.zentanix.fragment;

public interface NDITermsFragment_GeneratedInjector {
  void injectNDITermsFragment(NDITermsFragment nDITermsFragment);
}
