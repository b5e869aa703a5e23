/*
 * Declares the one method that injects dependencies into a given ObCreatePinFragment.
 */
package sg.zentanix.fragment;

public interface ObCreatePinFragment_GeneratedInjector {
  void injectObCreatePinFragment(ObCreatePinFragment obCreatePinFragment);
}
