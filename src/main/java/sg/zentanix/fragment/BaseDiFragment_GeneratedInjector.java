/*
 * Declares the one method that injects dependencies into a BaseDiFragment.
 */
package sg.zentanix.fragment;

public interface BaseDiFragment_GeneratedInjector {
  void injectBaseDiFragment(BaseDiFragment baseDiFragment);
}
