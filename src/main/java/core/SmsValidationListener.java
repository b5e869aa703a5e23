/*
 * Callback interface whose single method receives an SmsValidationRequest to cancel.
 */
package core;

public interface SmsValidationListener {
  void cancel(SmsValidationRequest request);
}
