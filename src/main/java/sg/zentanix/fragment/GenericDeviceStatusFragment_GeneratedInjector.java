/*
 * Declares the one method that injects dependencies into a GenericDeviceStatusFragment.
 */
package sg.zentanix.fragment;

public interface GenericDeviceStatusFragment_GeneratedInjector {
  void injectGenericDeviceStatusFragment(GenericDeviceStatusFragment genericDeviceStatusFragment);
}
