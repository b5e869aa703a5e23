/*
 * Single shared instance, built with a private constructor, that receives a value from a web view,
 * casts it to String and passes it to BrowserFragment.cancelAll, with counters advanced before and
 * after.
 */
package o;

import android.webkit.ValueCallback;

public final class FirebaseAuthMultiFactorException implements ValueCallback {
    private static int INotificationSideChannel$Default = 1;
    public static final FirebaseAuthMultiFactorException cancel = new FirebaseAuthMultiFactorException();
    private static int notify;

    static {
        // control-flow counter update
        int current = INotificationSideChannel$Default;
        int masked = current & 25;
        int combined = -(-(current | 25));
        // The arithmetic reduces to current + 25, so notify starts at 26.
        int sum = ((masked | combined) << 1) - (combined ^ masked);
        notify = sum % 128;
    }

    private FirebaseAuthMultiFactorException() {
    }

    @Override
    public final void onReceiveValue(Object object) {
        // control-flow counter update
        int current = INotificationSideChannel$Default;
        int doubled = (current ^ 85 | current & 85) << 1;
        int negated = -(~current & 85 | current & ~85);
        // The arithmetic reduces to current + 85, giving 86 when the counter is 1.
        int sum = (doubled & negated) + (negated | doubled);
        notify = sum % 128;
        BrowserFragment.cancelAll((String) object);
        // With notify at 86 this gives 193 % 128 = 65; a second call yields 22 and then (22 + 107)
        // % 128 = 1.
        sum = notify + 108 - 1;
        INotificationSideChannel$Default = sum % 128;
    }
}
