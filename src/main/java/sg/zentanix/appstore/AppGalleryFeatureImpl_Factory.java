/*
 * Builds AppGalleryFeatureImpl objects: get creates one from the Context provider, then passes it
 * and the flow from the second provider to AppGalleryFeatureImpl_MembersInjector, which stores the
 * flow on it. Two static counters, shared by all factory instances and kept in 0..127, are
 * rewritten on each call and choose the branches get takes.
 */
package sg.zentanix.appstore;

import android.content.Context;

import kotlinx.coroutines.flow.MutableStateFlow;

import di.Provider;
import dagger.internal.Factory;

import sg.zentanix.model.MaintenanceAppUpdateSubject;

public final class AppGalleryFeatureImpl_Factory implements Factory<AppGalleryFeatureImpl> {
    /**
     * Starts odd, and each get call leaves it odd, which keeps get on its plain branches.
     */
    private static int lastSequence = 1;
    private static int sequence;
    private Provider<MutableStateFlow<MaintenanceAppUpdateSubject>> appUpdateNotificationMaintenanceCheckSubjectProvider;
    private Provider<Context> contextProvider;

    public AppGalleryFeatureImpl_Factory(Provider<Context> contextProvider, Provider<MutableStateFlow<MaintenanceAppUpdateSubject>> appUpdateNotificationMaintenanceCheckSubjectProvider) {
        this.contextProvider = contextProvider;
        this.appUpdateNotificationMaintenanceCheckSubjectProvider = appUpdateNotificationMaintenanceCheckSubjectProvider;
    }

    // The sequence counters only steer branches; the odd/even paths that divide by zero
    // or dereference null always throw.
    @Override
    public final AppGalleryFeatureImpl get() {
        AppGalleryFeatureImpl appGalleryFeatureImpl;
        int i = lastSequence;
        // Since a & b plus a | b equals a + b, this is lastSequence + 35; from 1 it gives 36,
        // which is even, so the else branch builds the instance.
        int i2 = (i & 35) + (i | 35);
        sequence = i2 % 128;
        int i4 = i2 % 2;
        if (i4 != 0) {
            Provider<Context> provider = this.contextProvider;
            Context context = provider.get();
            int i5 = 61 / 0;
            appGalleryFeatureImpl = new AppGalleryFeatureImpl(context);
        } else {
            appGalleryFeatureImpl = new AppGalleryFeatureImpl(this.contextProvider.get());
        }
        // Adds 117: a sequence of 36 gives 153, stored as 25; 153 is odd, so the second injection
        // branch runs.
        int i6 = ((sequence + 119) - 1) - 1;
        lastSequence = i6 % 128;
        if (!(i6 % 2 != 0)) {
            AppGalleryFeatureImpl_MembersInjector.injectAppUpdateSubject(appGalleryFeatureImpl, this.appUpdateNotificationMaintenanceCheckSubjectProvider.get());
            ((AppGalleryFeatureImpl_Factory) null).hashCode();
        } else {
            AppGalleryFeatureImpl_MembersInjector.injectAppUpdateSubject(appGalleryFeatureImpl, this.appUpdateNotificationMaintenanceCheckSubjectProvider.get());
        }
        int i7 = sequence;
        // Adds 11 to sequence: 36 gives 47, which is odd, so the first return is taken and
        // lastSequence becomes 47.
        int i8 = (i7 & 11) + (i7 | 11);
        lastSequence = i8 % 128;
        if (i8 % 2 != 0) {
            return appGalleryFeatureImpl;
        }
        int i9 = 91 / 0;
        return appGalleryFeatureImpl;
    }
}
