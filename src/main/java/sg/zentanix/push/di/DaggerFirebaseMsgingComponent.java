/*
 * Builds the component that fills the fields of FcmListenerService and
 * FcmPushNotificationFeatureImpl. Callers get a Builder from builder(), set the context and the
 * three dependency objects in any order, then call build(), which fails if any of the four is
 * missing. The built component keeps the dependency objects. Each inject call reads values from
 * them and hands each value to the matching static MembersInjector setter. Nothing is cached, so
 * every inject call asks the dependency objects again.
 */
package sg.zentanix.push.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.NdiApplication;
import o.AnalyticsTracker;
import common.CoreModuleDependencies;
import common.AnalyticsDependencies;
import dagger.internal.Preconditions;
import common.PushNotificationModuleDependencies;

import sg.zentanix.push.service.FcmListenerService;
import sg.zentanix.push.service.FcmListenerService_MembersInjector;

public final class DaggerFirebaseMsgingComponent {
    private DaggerFirebaseMsgingComponent() {

    }

    /**
     * Returns a new Builder with every field unset, so each component needs its own setter chain
     * ending in build.
     */
    public static FirebaseMsgingComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each setter stores its argument and returns this so calls can be chained; calling a setter
     * twice keeps only the last value given before build.
     */
    static final class Builder implements FirebaseMsgingComponent.Builder {
        private CoreModuleDependencies coreModuleDependencies;
        private PushNotificationModuleDependencies pushNotificationModuleDependencies;
        private Context context;
        private AnalyticsDependencies firebaseModuleDependencies;

        private Builder() {

        }

        @Override
        public final FirebaseMsgingComponent.Builder setCoreModuleDependencies(CoreModuleDependencies coreModuleDependencies) {
            this.coreModuleDependencies = coreModuleDependencies;
            return this;
        }

        @Override
        public final FirebaseMsgingComponent.Builder setPushNotificationModuleDependencies(PushNotificationModuleDependencies pushNotificationModuleDependencies) {
            this.pushNotificationModuleDependencies = pushNotificationModuleDependencies;
            return this;
        }

        @Override
        public final FirebaseMsgingComponent.Builder context(Context context) {
            this.context = context;
            return this;
        }

        @Override
        public final FirebaseMsgingComponent.Builder setFirebaseModuleDependencies(AnalyticsDependencies firebaseModuleDependencies) {
            this.firebaseModuleDependencies = firebaseModuleDependencies;
            return this;
        }

        @Override
        public final FirebaseMsgingComponent build() {
            // The checks run in this order, so when several values are missing the failure names
            // Context first, and no component is created unless all four are set.
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            Preconditions.checkBuilderRequirement(this.coreModuleDependencies, CoreModuleDependencies.class);
            Preconditions.checkBuilderRequirement(this.pushNotificationModuleDependencies, PushNotificationModuleDependencies.class);
            Preconditions.checkBuilderRequirement(this.firebaseModuleDependencies, AnalyticsDependencies.class);
            // The component copies the references into final fields, so calling a setter on this
            // builder after build does not change a component already built.
            return new FirebaseMsgingComponentImpl(this.coreModuleDependencies, this.pushNotificationModuleDependencies, this.firebaseModuleDependencies);
        }
    }

    /**
     * Holds the dependency objects and pulls values from them on each inject call, so each
     * injection sees whatever the dependency objects return at that moment.
     */
    static final class FirebaseMsgingComponentImpl implements FirebaseMsgingComponent {
        private final CoreModuleDependencies coreModuleDependencies;
        private final PushNotificationModuleDependencies pushNotificationModuleDependencies;
        private final FirebaseMsgingComponentImpl firebaseMsgingComponentImpl = this;
        private final AnalyticsDependencies firebaseModuleDependencies;

        private FirebaseMsgingComponentImpl(CoreModuleDependencies coreModuleDependencies, PushNotificationModuleDependencies pushNotificationModuleDependencies, AnalyticsDependencies firebaseModuleDependencies) {
            this.coreModuleDependencies = coreModuleDependencies;
            this.pushNotificationModuleDependencies = pushNotificationModuleDependencies;
            this.firebaseModuleDependencies = firebaseModuleDependencies;
        }

        @Override
        public final void inject(FcmListenerService fcmListenerService) {
            // Values are fetched and assigned one at a time, so if shared preferences or analytics
            // come back null, the exception is thrown after the fields before it are already
            // assigned.
            NdiApplication app = this.coreModuleDependencies.app();
            if (app == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            FcmListenerService_MembersInjector.injectApp(fcmListenerService, app);
            SharedPreferences sharedPreferences = this.coreModuleDependencies.sharedPreferences();
            if (sharedPreferences == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            FcmListenerService_MembersInjector.injectSharedPreferences(fcmListenerService, sharedPreferences);
            AnalyticsTracker analytics = this.coreModuleDependencies.analytics();
            if (analytics == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            FcmListenerService_MembersInjector.injectAnalytics(fcmListenerService, analytics);
            // The notify module comes from the push notification dependencies and is assigned as
            // returned.
            FcmListenerService_MembersInjector.injectSgNotifyModule(fcmListenerService, this.pushNotificationModuleDependencies.sgNotifyModule());
        }

        @Override
        public final void inject(FcmPushNotificationFeatureImpl fcmPushNotificationFeatureImpl) {
            // The initializer feature comes from the analytics dependencies object that the
            // builder received through setFirebaseModuleDependencies.
            FcmPushNotificationFeatureImpl_MembersInjector.injectFirebaseInitializerFeature(fcmPushNotificationFeatureImpl, firebaseModuleDependencies.firebaseInitializerFeature());
        }

    }
}
