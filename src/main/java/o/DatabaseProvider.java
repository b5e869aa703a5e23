/*
 * Builds the application's database array from five individual databases and hands them to
 * DatabaseModule.INSTANCE.provideDatabases. get() pulls the five from injected providers, while
 * the static method takes them as arguments. Objects.requireNonNull rejects a null result with the
 * given message. Both paths also step two static counters shared by every instance and call, each
 * step adding a constant and keeping the remainder modulo 128. The parity of those sums picks
 * between branches that build the same array.
 */
package o;

import java.util.Objects;

import sg.zentanix.db.AuthPushNotificationDB;
import sg.zentanix.db.MyInfoDB;
import sg.zentanix.db.SafeEntryDB;
import sg.zentanix.db.SecureGeneralDB;
import sg.zentanix.db.SecureMyInfoDB;

public final class DatabaseProvider implements BindingFactory<AppDatabase[]> {
    // Parity counters: the first stays even and the second odd, so the branches that dereference null never run.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    private BindingProvider<SecureGeneralDB> secureGeneralDbProvider;
    private BindingProvider<AuthPushNotificationDB> authPushNotificationDbProvider;
    private BindingProvider<MyInfoDB> myInfoDbProvider;
    private BindingProvider<SafeEntryDB> safeEntryDbProvider;
    private BindingProvider<SecureMyInfoDB> secureMyInfoDbProvider;

    public static AppDatabase[] provideDatabases(AuthPushNotificationDB authPushNotificationDB, MyInfoDB myInfoDB, SecureMyInfoDB secureMyInfoDB, SafeEntryDB safeEntryDB, SecureGeneralDB secureGeneralDB) {
        // From the initial counters, i is 53, so the odd branch runs; secondaryCounter becomes 53
        // and primaryCounter ends at 86 after the two later steps.
        int i = primaryCounter + 53;
        secondaryCounter = i % 128;
        AppDatabase[] databases;
        if (i % 2 != 0) {
            // The arguments go in the order auth push notification, MyInfo, secure MyInfo,
            // SafeEntry, secure general, which differs from the field order.
            databases = DatabaseModule.INSTANCE.provideDatabases(authPushNotificationDB, myInfoDB, secureMyInfoDB, safeEntryDB, secureGeneralDB);
        } else {
            databases = DatabaseModule.INSTANCE.provideDatabases(authPushNotificationDB, myInfoDB, secureMyInfoDB, safeEntryDB, secureGeneralDB);
            int length = ((Object[]) null).length;
        }
        int i3 = secondaryCounter + 95;
        primaryCounter = i3 % 128;
        Objects.requireNonNull(databases, "Cannot return null from a non-@Nullable @Provides method");
        int i4 = secondaryCounter + 33;
        primaryCounter = i4 % 128;
        return databases;
    }

    @Override
    public final AppDatabase[] get() {
        // Traced from the initial counters, the three parity tests see 23 (odd), 101 (odd) and 112
        // (even), and the call leaves primaryCounter at 46 and secondaryCounter at 53.
        int i = primaryCounter + 23;
        secondaryCounter = i % 128;
        AuthPushNotificationDB authPushNotificationDB;
        if (i % 2 != 0) {
            authPushNotificationDB = this.authPushNotificationDbProvider.get();
        } else {
            authPushNotificationDB = this.authPushNotificationDbProvider.get();
            int length = ((Object[]) null).length;
        }
        // Each database comes from its own provider, fetched in the same order as it is passed on
        // below.
        MyInfoDB myInfoDB = this.myInfoDbProvider.get();
        int i2 = primaryCounter + 101;
        secondaryCounter = i2 % 128;
        SecureMyInfoDB secureMyInfoDB;
        BindingProvider<SafeEntryDB> safeEntryProvider;
        if (i2 % 2 == 0) {
            secureMyInfoDB = this.secureMyInfoDbProvider.get();
            safeEntryProvider = this.safeEntryDbProvider;
            ((DatabaseProvider) null).hashCode();
        } else {
            secureMyInfoDB = this.secureMyInfoDbProvider.get();
            safeEntryProvider = this.safeEntryDbProvider;
        }
        int i3 = secondaryCounter + 123;
        primaryCounter = i3 % 128;
        SafeEntryDB safeEntryDB = safeEntryProvider.get();
        SecureGeneralDB secureGeneralDB = this.secureGeneralDbProvider.get();
        int i4 = secondaryCounter + 61;
        primaryCounter = i4 % 128;
        // The module is one shared instance, and both branches pass it the same five databases.
        DatabaseModule module = DatabaseModule.INSTANCE;
        int i5 = secondaryCounter + 11;
        primaryCounter = i5 % 128;
        AppDatabase[] databases;
        if (i5 % 2 != 0) {
            databases = module.provideDatabases(authPushNotificationDB, myInfoDB, secureMyInfoDB, safeEntryDB, secureGeneralDB);
            int length = ((Object[]) null).length;
        } else {
            databases = module.provideDatabases(authPushNotificationDB, myInfoDB, secureMyInfoDB, safeEntryDB, secureGeneralDB);
        }
        int i6 = secondaryCounter + 73;
        primaryCounter = i6 % 128;
        // A null array fails here with the message and never reaches the caller.
        Objects.requireNonNull(databases, "Cannot return null from a non-@Nullable @Provides method");
        if (i6 % 2 != 0) {
            ((DatabaseProvider) null).hashCode();
        }
        int i7 = primaryCounter + 7;
        secondaryCounter = i7 % 128;
        return databases;
    }
}
