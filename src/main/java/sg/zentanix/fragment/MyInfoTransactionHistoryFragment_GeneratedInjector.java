/*
 * Declares the one method that injects dependencies into a given MyInfoTransactionHistoryFragment.
 */
package sg.zentanix.fragment;

public interface MyInfoTransactionHistoryFragment_GeneratedInjector {
  void injectMyInfoTransactionHistoryFragment(
      MyInfoTransactionHistoryFragment myInfoTransactionHistoryFragment);
}
