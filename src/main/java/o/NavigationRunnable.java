/*
 * Runnable that finds the NavController for the holder fragment and navigates to the payload's
 * action id, passing the payload's arguments and the callback as navigator extras. Around that, it
 * moves two static counters modulo 128 and has branches that fault whenever a step is even.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

public final class NavigationRunnable implements Runnable {
    private static int counter;
    private static int stepIndex;
    private NavigationHost fragmentHolder;
    private FragmentNavigation.FragmentExtras callback;
    private NotificationPayload payload;

    static {
        counter = 0;
        stepIndex = 1;
    }

    @Override
    public final void run() {
        // With counter at its starting 0, step is 123, which is odd, so no branch fires; the
        // closing lines then set counter to (123 + 87) % 128 = 82.
        int step = counter + 123;
        stepIndex = step % 128;
        NavigationHost holder = this.fragmentHolder;
        NotificationPayload notificationPayload = this.payload;
        FragmentNavigation.FragmentExtras extrasSource = this.callback;
        // Obfuscation guards: each one throws when its step is even.
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        step = counter + 25;
        stepIndex = step % 128;
        Fragment fragment = (Fragment) holder;
        // The holder must be a Fragment, or this cast throws ClassCastException.
        NavigationController controller = NavHostFragment.findNavController(fragment);
        if (step % 2 == 0) {
            int ignored = 82 / 0;
        }
        NavigatorBase.Extras extras = (NavigatorBase.Extras) extrasSource;
        int actionId = notificationPayload.getActionId();
        step = counter + 57;
        stepIndex = step % 128;
        controller.navigate(actionId, notificationPayload.getArguments(), null, extras);
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        // A completed run keeps counter even: an even counter plus 57 gives an odd stepIndex, odd
        // plus 87 is even, so on the next run every step is odd again.
        step = stepIndex + 87;
        counter = step % 128;
    }

    public NavigationRunnable(NavigationHost fragmentHolder, NotificationPayload notificationPayload, FragmentNavigation.FragmentExtras callback) {
        this.fragmentHolder = fragmentHolder;
        this.payload = notificationPayload;
        this.callback = callback;
    }
}
