/*
 * Declares the one method that injects dependencies into an AboutUsFragment.
 */
package sg.zentanix.fragment;

public interface AboutUsFragment_GeneratedInjector {
  void injectAboutUsFragment(AboutUsFragment aboutUsFragment);
}
