/*
 * Declares the one method that injects dependencies into a given TermsAndConditionDialogFragment.
 */
package sg.zentanix.fragment;

public interface TermsAndConditionDialogFragment_GeneratedInjector {
  void injectTermsAndConditionDialogFragment(
      TermsAndConditionDialogFragment termsAndConditionDialogFragment);
}
