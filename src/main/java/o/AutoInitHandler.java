/*
 * Event handler tied to a FirebaseMessaging auto-init setting: on each event it calls
 * FirebaseMessaging.cancel on the enclosing instance, but only while auto-init reports enabled;
 * otherwise the event is ignored.
 */
package o;

import com.google.firebase.events.EventHandler;
import com.google.firebase.messaging.FirebaseMessaging;

public final class AutoInitHandler implements EventHandler {
    private final FirebaseMessaging.AutoInit defaults;

    @Override // com.google.firebase.events.EventHandler
    public final void handle(com.google.firebase.events.Event event) {
        FirebaseMessaging.AutoInit autoInit = this.defaults;
        if (autoInit.isEnabled()) {
            FirebaseMessaging.cancel(autoInit.this$0);
        }
    }

    public AutoInitHandler(FirebaseMessaging.AutoInit autoInit) {
        this.defaults = autoInit;
    }
}
