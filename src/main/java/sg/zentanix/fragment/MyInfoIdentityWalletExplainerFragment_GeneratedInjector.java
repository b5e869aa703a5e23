/*
 * Declares the one method that injects dependencies into a given
 * MyInfoIdentityWalletExplainerFragment instance.
 */
package sg.zentanix.fragment;

public interface MyInfoIdentityWalletExplainerFragment_GeneratedInjector {
  void injectMyInfoIdentityWalletExplainerFragment(
      MyInfoIdentityWalletExplainerFragment myInfoIdentityWalletExplainerFragment);
}
