/*
 * Declares the one method that injects dependencies into a HomeFragment.
 */
package sg.zentanix.fragment;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
