/*
 * Declares the one method that injects dependencies into a given SignV2Fragment.
 */
package sg.zentanix.fragment;

public interface SignV2Fragment_GeneratedInjector {
  void injectSignV2Fragment(SignV2Fragment signV2Fragment);
}
