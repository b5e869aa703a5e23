/*
 * Supplies AuthPushNotificationDB instances by delegating to
 * DatabaseModule.INSTANCE.provideAuthPushNotificationDB. The static create takes a Context
 * directly, while get() asks the injected provider for a fresh Context on every call. Both paths
 * throw NullPointerException if the module returns null. Every instance and both paths share the
 * two static counters, which are updated without synchronization.
 */
package app;

import android.content.Context;

import java.util.Objects;

import sg.zentanix.db.AuthPushNotificationDB;

public final class DatabaseFactory implements ObjectFactory<AuthPushNotificationDB> {
    // The counter always stays odd, so the throwing branches below are never taken.
    private static int counter = 1;
    private static int nextCounter;
    /**
     * Queried on each get() call rather than once at construction, so the Context is resolved
     * lazily.
     */
    private InstanceProvider<Context> contextProvider;

    public DatabaseFactory(InstanceProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Static path that needs no factory instance; the caller supplies the Context that get() would
     * otherwise fetch from the provider.
     */
    public static AuthPushNotificationDB create(Context context) {
        int step = counter + 27;
        nextCounter = step % 128;
        AuthPushNotificationDB db = DatabaseModule.INSTANCE.provideAuthPushNotificationDB(context);
        // A null database fails here with this message, before any later step runs.
        Objects.requireNonNull(db, "Cannot return null from a non-@Nullable @Provides method");
        if (step % 2 != 0) {
            ((DatabaseFactory) null).superHashCode();
        }
        int nextStep = nextCounter + 39;
        counter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return db;
    }

    @Override
    public final AuthPushNotificationDB get() {
        int step = counter + 109;
        nextCounter = step % 128;
        // This is the only use of the provider; the Context it returns goes straight to the module
        // call below.
        Context context = contextProvider.get();
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int nextStep = counter + 51;
        nextCounter = nextStep % 128;
        AuthPushNotificationDB db = DatabaseModule.INSTANCE.provideAuthPushNotificationDB(context);
        // Same null check as in create, so both paths keep the non-null contract of get().
        Objects.requireNonNull(db, "Cannot return null from a non-@Nullable @Provides method");
        if (nextStep % 2 != 0) {
            int quotient = 57 / 0;
        }
        int lastStep = nextCounter + 49;
        counter = lastStep % 128;
        if (lastStep % 2 == 0) {
            ((DatabaseFactory) null).superHashCode();
        }
        return db;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
