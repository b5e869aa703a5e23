/*
 * Declares the one method that injects dependencies into a given NDICertDetailsFragment.
 */
package sg.zentanix.fragment;

public interface NDICertDetailsFragment_GeneratedInjector {
  void injectNDICertDetailsFragment(NDICertDetailsFragment nDICertDetailsFragment);
}
