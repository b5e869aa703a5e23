/*
 * Builder for a createClientSettingsBuilder message held in the inherited notify field, starting
 * from a fresh message. When the cancel flag is set, each writer calls asInterface() once and
 * clears the flag before changing the message; readers never do.
 */
package o;

import java.util.Collections;
import java.util.List;

public final class isClosed extends getFlex<createClientSettingsBuilder, isClosed> {

    isClosed(getCount getcount) {
        super(createClientSettingsBuilder.INotificationSideChannel$Stub$Proxy());
    }

    public final List<release> cancel() {
        // Callers get a read-only view of the list, so changes have to go through the builder.
        return Collections.unmodifiableList(((createClientSettingsBuilder) this.notify).getInterfaceDescriptor());
    }

    public final isClosed INotificationSideChannel(int i) {
        if (this.cancel) {
            asInterface();
            this.cancel = false;
        }
        ((createClientSettingsBuilder) this.notify).bitField = i;
        return this;
    }

    public final release cancel(int i) {
        return ((createClientSettingsBuilder) this.notify).INotificationSideChannel(i);
    }

    public final int cancelAll() {
        return ((createClientSettingsBuilder) this.notify).MediaBrowserCompat$ItemReceiver();
    }

    public final isClosed cancel(release releaseVar) {
        if (this.cancel) {
            asInterface();
            this.cancel = false;
        }
        createClientSettingsBuilder.access$1200((createClientSettingsBuilder) this.notify, releaseVar);
        return this;
    }

    private isClosed() {
        super(createClientSettingsBuilder.INotificationSideChannel$Stub$Proxy());
    }
}
