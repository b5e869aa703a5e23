/*
 * Receives an untyped value, casts it to Payload and passes it with the stored fragment to
 * OnboardingProcessFragment.notify. A non-Payload argument fails with ClassCastException before
 * notify runs.
 */
package app;

public final class PayloadHandler implements Handler {
    private static int counter = 0;
    private static int mirror = 1;
    private OnboardingProcessFragment fragment;

    public PayloadHandler(OnboardingProcessFragment onboardingProcessFragment) {
        this.fragment = onboardingProcessFragment;
    }

    @Override // app.Handler
    public final void handle(Object obj) {
        // counter is never changed from 0, so i is 97 and i2 below is 41, both odd against the
        // even-state checks.
        int i = counter + 97;
        mirror = i % 128;
        OnboardingProcessFragment.notify(this.fragment, (Payload) obj);
        if (i % 2 == 0) {
            // deliberately dereferences null on an even state
            int length = ((Object[]) null).length;
        }
        int i2 = counter + 41;
        mirror = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
