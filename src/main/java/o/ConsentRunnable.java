/*
 * Applies one consent request when run. It initializes the controller's context and loads the
 * consent flags, then acts only if the dismiss-flag check passes. In that case it reads the
 * package's previous state, logs and stores the new one, and notifies the context when the two
 * differ.
 */
package o;

final class ConsentRunnable implements Runnable {
  final ConsentRequest request;
  final ConsentController controller;

  @Override
  public final void run() {
    controller.context.init();

    final ConsentContext consentContext = controller.context;
    final ConsentRequest request = this.request;

    ConsentFlagLoader.load();

    // If this check fails, the refresh, store and notification are all skipped.
    if (consentContext.getConsentState().check(null, ConsentFlags.DISMISS_FLAG)) {
      consentContext.guard().check();
      consentContext.refresh();

      {
        Validate.validator.checkNotNull(request.packageName);

        final ConsentState consentState = ConsentState.of(
                request.consent);

        // This is read before store so the comparison below sees the package's earlier state
        // rather than the value just written.
        final ConsentState refreshedConsentState = consentContext.currentState(request.packageName);

        consentContext
                .logger().getAuditor().log("Setting consent, package, consent", request.packageName, consentState);
        consentContext.store(request.packageName, consentState);

        if (consentState.differsFrom(refreshedConsentState)) {
          consentContext.notifyChanged(request);
        }
      }
    }
  }

  ConsentRunnable(final ConsentController controller, final ConsentRequest request) {
    this.controller = controller;
    this.request = request;
  }

}
