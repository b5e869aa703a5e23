/*
 * Declares the one method that injects dependencies into a CdiExplainerFragment.
 */
package sg.zentanix.fragment;

public interface CdiExplainerFragment_GeneratedInjector {
  void injectCdiExplainerFragment(CdiExplainerFragment cdiExplainerFragment);
}
