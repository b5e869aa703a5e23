/*
 * Declares the one method that injects dependencies into a given ObProvisioningConfirmedFragment.
 */
package sg.zentanix.fragment;

public interface ObProvisioningConfirmedFragment_GeneratedInjector {
  void injectObProvisioningConfirmedFragment(
      ObProvisioningConfirmedFragment obProvisioningConfirmedFragment);
}
