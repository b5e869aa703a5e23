/*
 * Declares the one method that injects dependencies into a given TransparentFragment.
 */
package sg.zentanix.fragment;

public interface TransparentFragment_GeneratedInjector {
  void injectTransparentFragment(TransparentFragment transparentFragment);
}
