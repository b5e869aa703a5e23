/*
 * Declares the one method that injects dependencies into an IdentityCardFragment.
 */
package sg.zentanix.fragment;

public interface IdentityCardFragment_GeneratedInjector {
  void injectIdentityCardFragment(IdentityCardFragment identityCardFragment);
}
