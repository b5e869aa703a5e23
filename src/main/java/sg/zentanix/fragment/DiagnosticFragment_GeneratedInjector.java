/*
 * Declares the one method that injects dependencies into a DiagnosticFragment.
 */
package sg.zentanix.fragment;

public interface DiagnosticFragment_GeneratedInjector {
  void injectDiagnosticFragment(DiagnosticFragment diagnosticFragment);
}
