/*
 * Mutable single-field holder for a PendingIntent, which starts null.
 */
package o;

import android.app.PendingIntent;

public final class PendingIntentHolder {
    public PendingIntent pendingIntent;
}
