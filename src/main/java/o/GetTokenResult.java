/*
 * Consumer that casts each accepted object to MarkerUpdate and forwards it, with the marker given
 * at construction, to CrashlyticsFileMarker.notify. The two static int fields are updated on each
 * call and choose which branch runs, and both branches make the same notify call.
 */
package o;

public final class GetTokenResult implements ResultConsumer {
    // Counters that drive the obfuscated branch checks below.
    private static int branchCounter;
    private static int branchSeed = 1;
    private CrashlyticsFileMarker marker;

    public GetTokenResult(CrashlyticsFileMarker crashlyticsFileMarker) {
        this.marker = crashlyticsFileMarker;
    }

    @Override // o.ResultConsumer
    public final void accept(Object obj) {
        int seed = branchSeed;
        // The parity of this sum chooses the branch below.
        int i = (seed & ~0x3d | ~seed & 0x3d) + ((seed & 0x3d) << 1);
        branchCounter = i % 128;
        if (i % 2 == 0) {
            CrashlyticsFileMarker currentMarker = this.marker;
            // The cast throws ClassCastException before notify is reached if obj is not a
            // MarkerUpdate.
            CrashlyticsFileMarker.notify(currentMarker, (MarkerUpdate) obj);
        } else {
            CrashlyticsFileMarker currentMarker2 = this.marker;
            CrashlyticsFileMarker.notify(currentMarker2, (MarkerUpdate) obj);
            // deliberately dereferences null on this branch
            int length = ((Object[]) null).length;
        }
        int counter = branchCounter;
        int i3 = ((counter | 0x34) << 1) - (counter ^ 0x34);
        int i4 = (i3 & ~0) + (i3 | 0xffffffff);
        branchSeed = i4 % 128;
        int i5 = i4 % 2;
    }
}
