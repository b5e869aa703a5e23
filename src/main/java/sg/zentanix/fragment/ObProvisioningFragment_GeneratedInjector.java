/*
 * Declares the one method that injects dependencies into a given ObProvisioningFragment.
 */
package sg.zentanix.fragment;

public interface ObProvisioningFragment_GeneratedInjector {
  void injectObProvisioningFragment(ObProvisioningFragment obProvisioningFragment);
}
