/*
 * Declares the one method that injects dependencies into a given NoBrowserFragment.
 */
package sg.zentanix.fragment;

public interface NoBrowserFragment_GeneratedInjector {
  void injectNoBrowserFragment(NoBrowserFragment noBrowserFragment);
}
