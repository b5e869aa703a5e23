/*
 * Callback interface that receives either a connection result or an account with its scopes.
 */
package app;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public interface ConnectionCallbacks {
    void onConnectionResult(ConnectionResult connectionResult);

    void onAccount(ClientAccount account, Set<Scope> set);
}
