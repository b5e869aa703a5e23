/*
 * Defines a stateless success continuation, shared as one singleton, that casts the prior result
 * to Map and always returns an already completed task whose result is null.
 */
package o;

import java.util.Map;

public final class MapContinuation implements com.google.android.gms.tasks.SuccessContinuation {
    public static final com.google.android.gms.tasks.SuccessContinuation INSTANCE = new MapContinuation();

    private MapContinuation() {
    }

    @Override
    public final com.google.android.gms.tasks.Task then(Object obj) {
        Map map = (Map) obj;
        int i = com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
