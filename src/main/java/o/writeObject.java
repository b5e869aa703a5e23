/*
 * Contract that returns Firebase GetTokenResult tasks and accepts a RemovalCause listener.
 */
package o;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

public interface writeObject {
    void addIdTokenListener(RemovalCause listener);

    Task<GetTokenResult> getAccessToken(boolean forceRefresh);
}
