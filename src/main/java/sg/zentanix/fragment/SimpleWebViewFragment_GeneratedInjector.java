/*
 * Declares the one method that injects dependencies into a given SimpleWebViewFragment.
 */
package sg.zentanix.fragment;

public interface SimpleWebViewFragment_GeneratedInjector {
  void injectSimpleWebViewFragment(SimpleWebViewFragment simpleWebViewFragment);
}
