/*
 * Dagger-style component that supplies an AnalyticsFeatureImpl with the FirebaseInitializerFeature
 * taken from an AnalyticsDependencies. Callers get a Builder from builder(), give it a Context and
 * the dependencies, then call build(). build() checks that both are set and creates a component
 * that keeps only the dependencies. inject() later reads the feature from them and passes it to
 * AnalyticsFeatureImpl_MembersInjector. Each public method also advances static counters whose
 * parity decides whether a null dereference is reached.
 */
package sg.zentanix.analytics.di;

import android.content.Context;

import java.util.Objects;

import common.AnalyticsDependencies;
import common.FirebaseInitializerFeature;
import dagger.internal.Preconditions;

import sg.zentanix.analytics.AnalyticsFeatureImpl;
import sg.zentanix.analytics.AnalyticsFeatureImpl_MembersInjector;

public final class DaggerFirebaseAnalyticsComponent implements FirebaseAnalyticsComponent {
    /**
     * Set once by the constructor; the Context given to the builder is checked but not passed in.
     */
    private final AnalyticsDependencies firebaseModuleDependencies;
    private static int sideChannelIndex = 1;
    private static int cancelAllIndex;

    @Override // sg.zentanix.analytics.di.FirebaseAnalyticsComponent
    public final void inject(AnalyticsFeatureImpl analyticsFeatureImpl) {
        int i2 = cancelAllIndex;
        // The bit expression equals i2 + 11, and % 128 keeps the counter below 128.
        int i3 = (((i2 ^ 11) | (i2 & 11)) << 1) - ((~(i2 & 11)) & (i2 | 11));
        sideChannelIndex = i3 % 128;
        AnalyticsDependencies firebaseNetworkException = this.firebaseModuleDependencies;
        // The feature is fetched from the dependencies on every inject call and is not cached in
        // the component.
        FirebaseInitializerFeature firebaseInitializerFeature = firebaseNetworkException.firebaseInitializerFeature();
        int i9 = sideChannelIndex;
        int i10 = (i9 & 65) + (i9 | 65);
        cancelAllIndex = i10 % 128;
        AnalyticsFeatureImpl_MembersInjector.injectFirebaseInitializerFeature(analyticsFeatureImpl, firebaseInitializerFeature);
        int i11 = cancelAllIndex;
        // Each step adds a constant (11, 65, 7, total 83), and % 128 keeps parity, so inject
        // returns only when cancelAllIndex is even on entry. For example, 56, as left by a first
        // builder() call, gives 67, 4, 11.
        int i12 = (i11 & 7) + (i11 | 7);
        sideChannelIndex = i12 % 128;
        // Counter check: an even value dereferences null.
        if (i12 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Package-private entry used by Builder.build(); the byte argument only selects the private
     * overload.
     */
    DaggerFirebaseAnalyticsComponent(AnalyticsDependencies firebaseNetworkException) {
        this(firebaseNetworkException, (byte) 0);
    }

    private DaggerFirebaseAnalyticsComponent(AnalyticsDependencies firebaseNetworkException, byte b) {
        this.firebaseModuleDependencies = firebaseNetworkException;
    }

    public static FirebaseAnalyticsComponent.Builder builder() {
        FirebaseAnalyticsComponent.Builder builder = new Builder((byte) 0);
        int i = sideChannelIndex;
        // Equals sideChannelIndex + 55; from 1 this is 56, even, so the builder is returned.
        int i2 = i + 56 - 1;
        cancelAllIndex = i2 % 128;
        // Counter check: an odd value dereferences null.
        if (i2 % 2 != 0) {
            int[] iArr = null;
            iArr.hashCode();
        }
        return builder;
    }

    static final class Builder implements FirebaseAnalyticsComponent.Builder {
        private static int cancelIndex = 1;
        private static int notifyIndex;
        /**
         * Only checked in build(), never read afterwards.
         */
        private Context context;
        private AnalyticsDependencies firebaseModuleDependencies;

        private Builder() {
        }

        Builder(byte b) {
            this();
        }

        @Override // sg.zentanix.analytics.di.FirebaseAnalyticsComponent.Builder
        public final FirebaseAnalyticsComponent.Builder moduleDependencies(AnalyticsDependencies firebaseNetworkException) {
            int i2 = notifyIndex;
            // (a ^ 72) + ((a & 72) << 1) - 1 equals a + 71.
            int i4 = (i2 ^ 72) + ((i2 & 72) << 1) - 1;
            cancelIndex = i4 % 128;
            // Null is rejected with NullPointerException before any field is set.
            Objects.requireNonNull(firebaseNetworkException);
            AnalyticsDependencies firebaseNetworkException2 = (AnalyticsDependencies) firebaseNetworkException;
            // Equals notifyIndex + 57; notifyIndex is 0 until build() first writes it, giving 57,
            // odd, so only the field is stored.
            int i7 = notifyIndex + 58 + 0 - 1;
            cancelIndex = i7 % 128;
            if (i7 % 2 == 0) {
                this.firebaseModuleDependencies = firebaseNetworkException2;
                Object[] objArr = null;
                objArr.hashCode();
            } else {
                this.firebaseModuleDependencies = firebaseNetworkException2;
            }
            return this;
        }

        @Override // sg.zentanix.analytics.di.FirebaseAnalyticsComponent.Builder
        public final FirebaseAnalyticsComponent.Builder context(Context context) {
            int i = notifyIndex;
            // Equals notifyIndex + 45.
            int i2 = ((i | 45) << 1) - (i ^ 45);
            cancelIndex = i2 % 128;
            Objects.requireNonNull(context);
            Context context2 = (Context) context;
            int i3 = notifyIndex;
            // Equals notifyIndex + 41; from 0 this is 41, odd, so the context is stored and the
            // builder returned.
            int i4 = (i3 & 41) + (i3 | 41);
            cancelIndex = i4 % 128;
            if (i4 % 2 == 0) {
                this.context = context2;
                Object[] objArr = null;
                objArr.hashCode();
                return this;
            }
            this.context = context2;
            return this;
        }

        @Override // sg.zentanix.analytics.di.FirebaseAnalyticsComponent.Builder
        public final FirebaseAnalyticsComponent build() {
            AnalyticsDependencies firebaseNetworkException;
            int i = notifyIndex;
            // Equals notifyIndex + 63; from 0 this is 63, odd, so the else branch runs.
            int i2 = (i & 63) + (i | 63);
            cancelIndex = i2 % 128;
            if (i2 % 2 == 0) {
                Preconditions.checkBuilderRequirement(this.context, Context.class);
                firebaseNetworkException = this.firebaseModuleDependencies;
                int length = ((Object[]) null).length;
            } else {
                // Dagger's checkBuilderRequirement throws IllegalStateException if context() was
                // never called.
                Preconditions.checkBuilderRequirement(this.context, Context.class);
                firebaseNetworkException = this.firebaseModuleDependencies;
            }
            // Checked after the Context, so a builder missing both reports the Context first.
            Preconditions.checkBuilderRequirement(firebaseNetworkException, AnalyticsDependencies.class);
            DaggerFirebaseAnalyticsComponent daggerFirebaseAnalyticsComponent = new DaggerFirebaseAnalyticsComponent(this.firebaseModuleDependencies);
            int i3 = cancelIndex;
            int i4 = i3 & 83;
            // (a | 83) + (a & 83) equals a + 83; cancelIndex is 63 from the step above, giving 146
            // and notifyIndex 18, even, so the component is returned.
            int i5 = (i3 | 83) + i4;
            notifyIndex = i5 % 128;
            if (i5 % 2 == 0) {
                return daggerFirebaseAnalyticsComponent;
            }
            int length = ((Object[]) null).length;
            return daggerFirebaseAnalyticsComponent;
        }
    }
}
