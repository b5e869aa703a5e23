/*
 * Contract for issuing a token asynchronously, deleting tokens by sender and scope, reporting an
 * id and notifying a listener of refreshed tokens.
 */
package app;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public interface TokenProvider {
    void deleteToken(String sender, String scope) throws IOException;

    Task<String> getToken();

    String getId();

    void setListener(Listener listener);

    public interface Listener {
        void onTokenRefresh(String token);
    }
}
