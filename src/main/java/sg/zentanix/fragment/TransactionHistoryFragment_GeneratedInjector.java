/*
 * Declares the one method that injects dependencies into a given TransactionHistoryFragment.
 */
package sg.zentanix.fragment;

public interface TransactionHistoryFragment_GeneratedInjector {
  void injectTransactionHistoryFragment(TransactionHistoryFragment transactionHistoryFragment);
}
