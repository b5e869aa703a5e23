/*
 * Stores dependencies directly onto fields of a PushyBroadcastReceiver through static methods, one
 * per field, each taking the receiver and the value to store. Every method also advances the
 * shared static counters sequence and sequenceAlt, keeping them in 0..127 with % 128, and several
 * then branch on the parity of a fresh sum. Because the counters are static, the outcome of a
 * parity test depends on which inject methods ran before and in what order, across all receivers.
 * Each method stores its field before any parity-dependent step.
 */
package sg.zentanix.push.broadcastreceiver;

import android.content.SharedPreferences;
import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

import common.AnalyticsTracker;
import common.App;
import common.NamedQualifier;
import common.SgNotifyModule;

import sg.zentanix.db.AuthPushNotificationDB;
import sg.zentanix.model.PushNotificationMsg;

public final class PushyBroadcastReceiver_MembersInjector {
    private Provider<AuthPushNotificationDB> authPushNotificationDBProvider;
    private Provider<App> appProvider;
    private Provider<MutableSharedFlow<PushNotificationMsg>> pushActiNotificationSubjectProvider;
    private Provider<AnalyticsTracker> analyticsProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<SgNotifyModule> sgNotifyModuleProvider;

    // Two counters that are advanced on every injection; some parities end in a deliberate exception.
    private static int sequenceAlt = 0;

    /**
     * sequence starts at 1, so a first call to injectApp gives sequenceAlt = (1+67)%128 = 68 and
     * then sequence = (68+31)%128 = 99.
     */
    private static int sequence = 1;

    @NamedQualifier(name = "ACTIVATION_PUSH_NOTIFICATION_SUBJECT")
    public static void injectPushActiNotificationSubject(PushyBroadcastReceiver instance, MutableSharedFlow<PushNotificationMsg> pushActiNotificationSubject) {
        // With sequence at 1, i = 84 so sequenceAlt = 84, then i2 = 32, which is even, so the
        // branch below is skipped; sequence itself is left unchanged by this method.
        int i = sequence + 84 - 1;
        sequenceAlt = i % 128;
        instance.pushActiNotificationSubject = pushActiNotificationSubject;
        int i2 = sequence + 31;
        sequenceAlt = i2 % 128;
        if (i2 % 2 != 0) {
            // Deliberately throws a NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    public static void injectApp(PushyBroadcastReceiver instance, App app) {
        int i = sequence + 67;
        sequenceAlt = i % 128;
        instance.app = app;
        int i2 = sequenceAlt + 31;
        sequence = i2 % 128;
    }

    public static void injectAuthPushNotificationDB(PushyBroadcastReceiver instance, AuthPushNotificationDB authPushNotificationDB) {
        // From sequence 1, i = 50 is even, so only the lower assignment runs; an odd sum takes the
        // branch, which stores the same field first.
        int i = sequence + 49;
        sequenceAlt = i % 128;
        if (i % 2 != 0) {
            instance.authPushNotificationDB = authPushNotificationDB;
            // Deliberately throws an ArithmeticException
            int quotient = 96 / 0;
            return;
        }
        instance.authPushNotificationDB = authPushNotificationDB;
    }

    public static void injectSharedPreferences(PushyBroadcastReceiver instance, SharedPreferences sharedPreferences) {
        int i = sequence + 91;
        sequenceAlt = i % 128;
        if (i % 2 != 0) {
            instance.sharedPreferences = sharedPreferences;
            ((PushyBroadcastReceiver_MembersInjector) null).superHashCode();
        } else {
            instance.sharedPreferences = sharedPreferences;
        }
        // Reads sequence again rather than the updated sequenceAlt, so both parity tests here
        // share one base; from sequence 1 the sums are 92 and 4, both even.
        int i2 = sequence + 4 - 1;
        sequenceAlt = i2 % 128;
        if (i2 % 2 != 0) {
            ((PushyBroadcastReceiver_MembersInjector) null).superHashCode();
        }
    }

    public static void injectAnalytics(PushyBroadcastReceiver instance, AnalyticsTracker analytics) {
        int i = sequence + 111;
        sequenceAlt = i % 128;
        instance.analytics = analytics;
        // From sequence 1, sequenceAlt becomes 112 and then sequence becomes (112+117)%128 = 101.
        int i2 = sequenceAlt + 117;
        sequence = i2 % 128;
    }

    public static void injectSgNotifyModule(PushyBroadcastReceiver instance, SgNotifyModule sgNotifyModule) {
        // Unlike the other methods this one starts from sequenceAlt and writes sequence; from
        // sequenceAlt 0, i = 29 is odd, so the else branch runs, and then i2 = 92 is even.
        int i = sequenceAlt + 31 - 1 - 1;
        sequence = i % 128;
        if (i % 2 == 0) {
            instance.sgNotifyModule = sgNotifyModule;
            int length = ((Object[]) null).length;
        } else {
            instance.sgNotifyModule = sgNotifyModule;
        }
        int i2 = sequence + 63;
        sequenceAlt = i2 % 128;
        if (i2 % 2 != 0) {
            ((PushyBroadcastReceiver_MembersInjector) null).superHashCode();
        }
    }

    /**
     * Returns Object's identity-based hash code for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
