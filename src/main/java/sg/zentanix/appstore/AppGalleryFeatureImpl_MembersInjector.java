/*
 * Stores the maintenance update flow into an AppGalleryFeatureImpl field through the static
 * injectAppUpdateSubject, while two private static counters pick its branch.
 */
package sg.zentanix.appstore;

import kotlinx.coroutines.flow.MutableStateFlow;

import javax.inject.Named;
import di.Provider;

import sg.zentanix.model.MaintenanceAppUpdateSubject;

public final class AppGalleryFeatureImpl_MembersInjector {
    private static int lastSequence;
    private static int sequence = 1;
    private Provider<MutableStateFlow<MaintenanceAppUpdateSubject>> appUpdateNotificationMaintenanceCheckSubjectProvider;

    // The sequence counters only steer branches; the even path dereferences null and throws.
    @Named("APP_UPDATE_NOTIFICATION_MAINTENANCE_SUBJECT")
    public static void injectAppUpdateSubject(AppGalleryFeatureImpl instance, MutableStateFlow<MaintenanceAppUpdateSubject> appUpdateNotificationMaintenanceCheckSubject) {
        int i = lastSequence;
        // Equals lastSequence + 91; from 0 this is 91, which is odd, so the plain assignment
        // branch runs.
        int i2 = (i & 91) + (i | 91);
        sequence = i2 % 128;
        if (i2 % 2 == 0) {
            instance.appUpdateNotificationMaintenanceCheckSubject = appUpdateNotificationMaintenanceCheckSubject;
            ((AppGalleryFeatureImpl_MembersInjector) null).hashCode();
        } else {
            instance.appUpdateNotificationMaintenanceCheckSubject = appUpdateNotificationMaintenanceCheckSubject;
        }
        int i4 = sequence;
        // Adds 89 to sequence: 91 gives 180, stored as 52; an even lastSequence always yields an
        // odd sum above, keeping later calls on the same branch.
        int i6 = (i4 & 89) + (i4 | 89);
        lastSequence = i6 % 128;
        int i3 = i6 % 2;
    }
}
