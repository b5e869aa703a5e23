/*
 * Declares the one method that injects dependencies into an EServiceMainFragment.
 */
package sg.zentanix.fragment;

public interface EServiceMainFragment_GeneratedInjector {
  void injectEServiceMainFragment(EServiceMainFragment eServiceMainFragment);
}
