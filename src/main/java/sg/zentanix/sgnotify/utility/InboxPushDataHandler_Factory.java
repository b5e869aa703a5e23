/*
 * Creates InboxPushDataHandler objects from three providers, for a Context, an InboxDB and an
 * AnalyticsTracker. create wraps the providers in a new factory, and get fetches one value from
 * each in constructor order, building a new handler per call. Two static counters are rewritten by
 * both get and create, so state carries between instances and calls.
 */
package sg.zentanix.sgnotify.utility;

import o.AnalyticsTracker;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

import sg.zentanix.sgnotify.db.InboxDB;

public final class InboxPushDataHandler_Factory implements Factory<InboxPushDataHandler> {
    private static int opaqueCounter = 1;
    private static int opaqueState;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<Context> contextProvider;
    private final Provider<InboxDB> inboxDBProvider;

    private InboxPushDataHandler_Factory(Provider<Context> provider, Provider<InboxDB> provider2, Provider<AnalyticsTracker> provider3) {
        this.contextProvider = provider;
        this.inboxDBProvider = provider2;
        this.analyticsProvider = provider3;
    }

    @Override
    public final InboxPushDataHandler get() {
        int c = opaqueCounter;
        int i = (c ^ 0x39 | c & 0x39) << 1;
        int i1 = -(~c & 0x39 | c & ~0x39);
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        opaqueState = i2 % 128;
        int i3 = i2 % 2;
        Context context = this.contextProvider.get();
        // The counter written here feeds the parity test that picks the branch for fetching the
        // InboxDB; both branches call the same provider.
        int i4 = opaqueState + 21 - 1 + 0 - 1;
        opaqueCounter = i4 % 128;
        InboxDB inboxDB;
        if ((i4 % 2 == 0 ? 44 : 97) != 97) {
            inboxDB = this.inboxDBProvider.get();
            // Deliberate NullPointerException on this branch of the opaque counter
            ((InboxPushDataHandler_Factory) null).superHashCode();
        } else {
            inboxDB = this.inboxDBProvider.get();
        }
        AnalyticsTracker analytics = this.analyticsProvider.get();
        InboxPushDataHandler inboxPushDataHandler = new InboxPushDataHandler(context, inboxDB, analytics);
        // After the handler is built, the counter is updated again and its parity chooses between
        // two return paths that return the same handler.
        int c1 = opaqueCounter;
        int i5 = c1 & 0x41;
        int i6 = i5 + (c1 ^ 0x41 | i5);
        opaqueState = i6 % 128;
        if ((i6 % 2 != 0 ? 72 : 70) != 70) {
            ((InboxPushDataHandler_Factory) null).superHashCode();
            return inboxPushDataHandler;
        }
        return inboxPushDataHandler;
    }

    public static InboxPushDataHandler_Factory create(Provider<Context> provider, Provider<InboxDB> provider2, Provider<AnalyticsTracker> provider3) {
        InboxPushDataHandler_Factory inboxPushDataHandler_Factory = new InboxPushDataHandler_Factory(provider, provider2, provider3);
        // create also advances opaqueCounter from opaqueState, so calling it changes which branch
        // the next get takes.
        int i = opaqueState;
        int i1 = i & 0x25;
        int i2 = ((i | 0x25) & ~i1) + (i1 << 1);
        opaqueCounter = i2 % 128;
        int i3 = i2 % 2;
        return inboxPushDataHandler_Factory;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
