/*
 * Callback that casts its argument to nodeOrder and hands it, with the held OnboardingFragment, to
 * OnboardingFragment.cancel, updating static counters before and after.
 */
package o;

public final class FirebaseAuthException implements getAllowSystemGeneratedContextualActions {
    private static int INotificationSideChannel$Default = 0;
    private static int cancelAll = 1;
    private OnboardingFragment onboardingFragment;

    public FirebaseAuthException(OnboardingFragment onboardingFragment) {
        this.onboardingFragment = onboardingFragment;
    }

    @Override
    public final void cancelAll(Object object) {
        // control-flow counter update
        int current = INotificationSideChannel$Default;
        // The arithmetic reduces to current + 77, so with the field at 0 this gives 77.
        int sum = (current & 77) - ~(current ^ 77 | current & 77) - 1;
        cancelAll = sum % 128;
        OnboardingFragment onboardingFragment = this.onboardingFragment;
        // Any argument that is not a nodeOrder fails here with a ClassCastException.
        OnboardingFragment.cancel(onboardingFragment, (nodeOrder) object);
        current = INotificationSideChannel$Default;
        int masked = current & 75;
        int combined = -(-(current ^ 75 | masked));
        // The arithmetic reduces to current + 75, which is 75 because the field is never written
        // here, so the even branch below is not entered.
        sum = (masked & combined) + (combined | masked);
        cancelAll = sum % 128;
        // throws when the counter is even
        if (sum % 2 == 0) {
            ((FirebaseAuthException) null).hashCode();
        }
    }
}
