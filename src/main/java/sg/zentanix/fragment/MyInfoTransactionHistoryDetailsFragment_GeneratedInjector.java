/*
 * Declares the one method that injects dependencies into a given
 * MyInfoTransactionHistoryDetailsFragment instance.
 */
package sg.zentanix.fragment;

public interface MyInfoTransactionHistoryDetailsFragment_GeneratedInjector {
  void injectMyInfoTransactionHistoryDetailsFragment(
      MyInfoTransactionHistoryDetailsFragment myInfoTransactionHistoryDetailsFragment);
}
