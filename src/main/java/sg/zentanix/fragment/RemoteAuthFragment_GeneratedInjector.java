/*
 * Declares the one method that injects dependencies into a given RemoteAuthFragment.
 */
package sg.zentanix.fragment;

public interface RemoteAuthFragment_GeneratedInjector {
  void injectRemoteAuthFragment(RemoteAuthFragment remoteAuthFragment);
}
