/*
 * Builds InboxDataRepo instances on demand from three providers: an Application, an InboxDB and an
 * InboxRetrofitService. Callers obtain the factory through create, then call get, which pulls one
 * value from each provider in that order and passes them to the InboxDataRepo constructor. Two
 * static counters, shared by every instance, are rewritten on each get call.
 */
package sg.zentanix.sgnotify.utility;

import android.app.Application;

import o.Factory;
import o.Provider;

import sg.zentanix.sgnotify.db.InboxDB;
import sg.zentanix.sgnotify.service.InboxRetrofitService;

public final class InboxDataRepo_Factory implements Factory<InboxDataRepo> {
    private static int opaqueCounter;
    private static int opaqueState = 1;
    private Provider<Application> appProvider;
    private Provider<InboxDB> inboxDbProvider;
    private Provider<InboxRetrofitService> inboxServiceProvider;

    private InboxDataRepo_Factory(Provider<Application> appProvider, Provider<InboxDB> inboxDbProvider, Provider<InboxRetrofitService> inboxServiceProvider) {
        this.appProvider = appProvider;
        this.inboxDbProvider = inboxDbProvider;
        this.inboxServiceProvider = inboxServiceProvider;
    }

    @Override
    public final Object get() {
        // The parity of the updated counter selects the branch below; the Application is fetched
        // in either branch before the other providers.
        int i = opaqueCounter;
        int i2 = (i ^ 0x55) + ((i & 0x55) << 1);
        opaqueState = i2 % 128;
        Application application;
        if (i2 % 2 != 0) {
            application = this.appProvider.get();
        } else {
            application = this.appProvider.get();
            // Deliberate NullPointerException on this branch of the opaque counter
            ((InboxDataRepo_Factory) null).superHashCode();
        }
        InboxDB inboxDB = this.inboxDbProvider.get();
        InboxRetrofitService inboxRetrofitService = this.inboxServiceProvider.get();
        InboxDataRepo inboxDataRepo = new InboxDataRepo(application, inboxDB, inboxRetrofitService);
        int i3 = opaqueState;
        // Updates the other static counter from opaqueState after construction; the result does
        // not affect the returned repo.
        int i4 = (i3 & ~0x69 | ~i3 & 0x69) - ~-(-((i3 & 0x69) << 1)) - 1;
        opaqueCounter = i4 % 128;
        int i5 = i4 % 2;
        return inboxDataRepo;
    }

    public static InboxDataRepo_Factory create(Provider<Application> appProvider, Provider<InboxDB> inboxDbProvider, Provider<InboxRetrofitService> inboxServiceProvider) {
        return new InboxDataRepo_Factory(appProvider, inboxDbProvider, inboxServiceProvider);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
