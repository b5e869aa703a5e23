/*
 * Holds an activity, an intent and a request code, and when its cancelAll override runs, it
 * launches that intent for a result from the stored activity.
 */
package o;

import android.app.Activity;
import android.content.Intent;

final class ActivityResultStarter extends setButtonsLayout {
    final Activity activity;
    final Intent intent;
    final int requestCode;

    ActivityResultStarter(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override // o.setButtonsLayout
    public final void cancelAll() {
        Intent intent = this.intent;
        // A null intent makes the call do nothing, so no activity is started and no result comes
        // back.
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
