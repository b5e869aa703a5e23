/*
 * Sets the owner's resolved scopes on the shared API client, then asks each listed client for its
 * remote service, passing the owner's callbacks and those scopes.
 */
package o;

import com.google.android.gms.common.api.Api;

import java.util.ArrayList;

final class ClientRegistrationTask extends OwnerTask
{
    final ConnectionState owner;
    private final ArrayList<Api.Client> clients;
    
    public ClientRegistrationTask(final ConnectionState owner, final ArrayList clients) {
        super(owner, null);
        this.owner = owner;
        this.clients = clients;
    }
    
    @Override
    public final void execute() {
        // Stored before the loop so every client below receives the same scopes value.
        this.owner.stateManager.apiClient.scopes = ConnectionState.getResolvedKey(this.owner);
        final ArrayList<Api.Client> clients = this.clients;
        for (int size = clients.size(), i = 0; i < size; ++i) {
            clients.get(i).getRemoteService(ConnectionState.getClientCallbacks(this.owner), this.owner.stateManager.apiClient.scopes);
        }
    }
}
