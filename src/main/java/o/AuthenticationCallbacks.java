/*
 * Declares a contract with three methods: one tests an AuthenticationInput, one builds a String
 * from it, and one supplies a label. It also nests an adapter that lets Play Core code launch an
 * IntentSender through a given Activity.
 */
package o;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.play.core.common.IntentSenderForResultStarter;

public interface AuthenticationCallbacks {

    public static final class ActivityIntentSenderStarter implements IntentSenderForResultStarter {
        private Activity activity;

        public ActivityIntentSenderStarter(Activity activity) {
            this.activity = activity;
        }

        @Override // com.google.android.play.core.common.IntentSenderForResultStarter
        public final void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
            // Passes every argument through unchanged, so the result reaches that Activity's
            // onActivityResult under requestCode. A SendIntentException propagates to the caller.
            this.activity.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        }
    }

    boolean check(AuthenticationInput input);

    String build(AuthenticationInput input);

    String getLabel();
}
