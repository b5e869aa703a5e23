/*
 * Holds the arguments of one event-logging call and, when executed, sends them to the event
 * service reached through the stored wrapper, with the explicit timeout or, if none was given, the
 * inherited timestamp.
 */
package o;

import android.os.Bundle;

final class CancelableRequest extends ServiceTask {
    final ServiceWrapper builder;
    final String key;
    final boolean notifyFlag;
    final String tag;
    final Long timeout;
    final boolean flagB;
    final Bundle extras;

    CancelableRequest(ServiceWrapper builder, Long timeout, String tag, String key, Bundle extras, boolean notifyFlag, boolean flagB) {
        this.builder = builder;
        this.timeout = timeout;
        this.tag = tag;
        this.key = key;
        this.extras = extras;
        this.notifyFlag = notifyFlag;
        this.flagB = flagB;
        super(builder, true);
    }

    @Override
    final void execute() {
        long longValue;
        // A null timeout falls back to the task's timestamp field, so the time is never unboxed
        // from null.
        if (this.timeout == null) {
            longValue = timestamp;
        } else {
            longValue = this.timeout.longValue();
        }
        // The service binder is wrapped by asInterface, and logEvent receives tag, key, extras,
        // both flags and the chosen time in that order.
        EventService.Stub.asInterface(ServiceWrapper.getService(this.builder)).logEvent(this.tag, this.key, this.extras, this.notifyFlag, this.flagB, longValue);
    }
}
