/*
 * Holds the settings a client is built with: an optional account, the explicitly requested scopes,
 * per-API settings, sign-in options and two naming strings, all fixed at construction except the
 * public clientId. The constructor replaces a null scope set or API map with an empty one and null
 * sign-in options with a default. It also precomputes allScopes as the union of the explicit
 * scopes and each API's scopes. The nested Builder gathers the account, scopes, names and sign-in
 * options and passes them to that constructor with no API settings, a session id of 0 and no view.
 */
package o;

import android.accounts.Account;
import android.content.Context;
import android.view.View;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    private final int sessionId;
    public final com.google.android.gms.signin.SignInOptions signInOptions;
    /**
     * The only mutable field: it is set after construction through setClientId and may stay null.
     */
    public Integer clientId;
    private final String callingPackage;
    public final Map<Api<?>, ApiSettings> apiSettings;
    public final String clientName;
    private final Set<Scope> allScopes;
    public final Account account;
    private final Set<Scope> scopes;
    private final View view;

    public final Map<Api<?>, ApiSettings> getApiSettings() {
        return this.apiSettings;
    }

    public final void setClientId(Integer n) {
        this.clientId = n;
    }

    /**
     * Delegates to the Google API client builder for the given context, so the default values come
     * from that builder and not from this class.
     */
    public static ClientSettings createDefault(Context context) {
        return new com.google.android.gms.common.api.GoogleApiClient.Builder(context).buildClientSettings();
    }

    public ClientSettings(Account account, Set<Scope> set, Map<Api<?>, ApiSettings> map, int n, View view, String string2, String string3, com.google.android.gms.signin.SignInOptions signInOptions) {
        HashSet<Scope> hashSet;
        this.account = account;
        // Stored as a read-only view, so callers of getScopes cannot add or remove scopes through
        // it.
        this.scopes = set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
        if (map == null) {
            map = Collections.emptyMap();
        }
        this.apiSettings = map;
        this.view = view;
        this.sessionId = n;
        this.clientName = string2;
        this.callingPackage = string3;
        // A missing sign-in option falls back to the shared zaa instance, the same value the
        // Builder starts from.
        this.signInOptions = signInOptions == null ? com.google.android.gms.signin.SignInOptions.zaa : signInOptions;
        // all scopes: the explicit ones plus those requested by each API
        HashSet hashSet2 = hashSet = new HashSet(this.scopes);
        Iterator<ApiSettings> it = this.apiSettings.values().iterator();
        while (it.hasNext()) {
            hashSet2.addAll(it.next().apiScopes);
        }
        // Computed a single time here, so it is a snapshot of the scopes the API settings held at
        // construction.
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }

    public final Set<Scope> getAllScopes() {
        return this.allScopes;
    }

    public final String getCallingPackage() {
        return this.callingPackage;
    }

    public final com.google.android.gms.signin.SignInOptions getSignInOptions() {
        return this.signInOptions;
    }

    public final Account getAccount() {
        return this.account;
    }

    public final Set<Scope> getScopes() {
        return this.scopes;
    }

    public static final class Builder {
        private String clientName;
        private Account account;
        private ScopeSet<Scope> scopes;
        private String callingPackage;
        private com.google.android.gms.signin.SignInOptions signInOptions = com.google.android.gms.signin.SignInOptions.zaa;

        public final Builder addScopes(Collection<Scope> collection) {
            // The scope set is created lazily; if addScopes is never called, build passes null and
            // the constructor substitutes an empty set.
            if (this.scopes == null) {
                this.scopes = new ScopeSet<>();
            }
            this.scopes.addAll(collection);
            return this;
        }

        public final Builder setClientName(String string2) {
            this.clientName = string2;
            return this;
        }

        public final ClientSettings build() {
            Account account = this.account;
            ScopeSet<Scope> scopeSet = this.scopes;
            String string2 = this.clientName;
            String string3 = this.callingPackage;
            com.google.android.gms.signin.SignInOptions signInOptions = this.signInOptions;
            // Settings made by the Builder carry no per-API settings, so their allScopes equals
            // their explicit scopes.
            return new ClientSettings(account, scopeSet, null, 0, null, string2, string3, signInOptions);
        }

        public final Builder setAccount(Account account) {
            this.account = account;
            return this;
        }

        public final Builder setCallingPackage(String string2) {
            this.callingPackage = string2;
            return this;
        }
    }
}
