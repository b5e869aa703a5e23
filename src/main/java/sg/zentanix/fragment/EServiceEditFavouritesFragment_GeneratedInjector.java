/*
 * Declares the one method that injects dependencies into an EServiceEditFavouritesFragment.
 */
package sg.zentanix.fragment;

public interface EServiceEditFavouritesFragment_GeneratedInjector {
  void injectEServiceEditFavouritesFragment(
      EServiceEditFavouritesFragment eServiceEditFavouritesFragment);
}
