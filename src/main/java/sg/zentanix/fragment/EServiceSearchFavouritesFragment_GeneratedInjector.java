/*
 * Declares the one method that injects dependencies into an EServiceSearchFavouritesFragment.
 */
package sg.zentanix.fragment;

public interface EServiceSearchFavouritesFragment_GeneratedInjector {
  void injectEServiceSearchFavouritesFragment(
      EServiceSearchFavouritesFragment eServiceSearchFavouritesFragment);
}
