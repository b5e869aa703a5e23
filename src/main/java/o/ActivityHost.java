/*
 * Contract for an activity-owning host that stores callbacks by string key, returns them typed,
 * and starts activities for results.
 */
package o;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
    Activity getActivity();

    void register(String key, HostCallbacks.Callback callback);

    void startActivityForResult(Intent intent, int requestCode);

    <T extends HostCallbacks.Callback> T get(String key, Class<T> type);
}
