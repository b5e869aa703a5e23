/*
 * Wraps a base session with credentials, a session store, a policy, metrics and extras, and
 * rebuilds itself for a new request, response, callback, endpoint or options. Both public
 * with-methods go through copyWith, which reuses this session's service references, so copies
 * share them and swap only the per-request parts. The mode field is set to COMPATIBLE in the
 * constructor and is copied onto each copy afterward. The four status queries return false
 * whatever the session holds.
 */
package auth;

public final class AuthenticatedSession extends BaseSession implements SessionCapable {

    private final Credentials credentials;
    private final SessionStore store;
    private final Policy policy;
    private final Metrics metrics;
    private final Extras extras;

    /**
     * 이 세션이 어떤 모드로 생성되었는지 식별합니다.
     */
    public AuthModes.Mode mode;

    /**
     * mode 기본값 = COMPATIBLE (명시적 생성자).
     */
    public AuthenticatedSession(AuthRequest sessionRequest, AuthResponse sessionResponse,
                                Endpoint context, boolean isEmptySession, Listener sessionCallback,
                                Credentials creds, SessionStore sessionStore, Policy sessionPolicy,
                                Metrics sessionMetrics, Extras sessionExtras) {
        // Passes null options, which the private constructor turns into Config.DEFAULT; mode ends
        // up COMPATIBLE either way.
        this(sessionRequest, sessionResponse, context, isEmptySession, sessionCallback,
                creds, sessionStore, sessionPolicy, sessionMetrics, sessionExtras, null);
    }

    @Override
    public final BaseSession withOptions(Input newRequest, Output newResponse, Listener newCallback, Endpoint newEndpoint, Config newOptions) {
        return copyWith(newRequest, newResponse, newCallback, newEndpoint, newOptions);
    }

    @Override
    public final SessionHandle withHandleOptions(Input newRequest, Output newResponse,
                                                 Listener newCallback,
                                                 Guard guard, Endpoint newEndpoint,
                                                 Config newOptions) {
        // Builds the same copy as withOptions, so the returned handle is an AuthenticatedSession.
        return copyWith(newRequest, newResponse, newCallback, newEndpoint, newOptions);
    }

    @Override
    public final AuthProvider getCredentials() {
        return credentials;
    }

    private AuthenticatedSession(AuthRequest sessionRequest, AuthResponse sessionResponse,
                                 Endpoint context, boolean isEmptySession, Listener sessionCallback,
                                 Credentials creds, SessionStore sessionStore,
                                 Policy sessionPolicy, Metrics sessionMetrics,
                                 Extras sessionExtras, Config options) {
        // A null options value falls back to Config.DEFAULT, so the base class never receives null
        // from here.
        super(sessionRequest, sessionResponse, context, isEmptySession, sessionCallback,
                options != null ? options : Config.DEFAULT);
        this.credentials = creds;
        this.store = sessionStore;
        this.policy = sessionPolicy;
        this.metrics = sessionMetrics;
        this.extras = sessionExtras;
        this.mode = AuthModes.Mode.COMPATIBLE;
    }

    @Override
    public final SessionStore getStore() { return store; }

    @Override
    public final Policy getPolicy() { return policy; }

    @Override
    public final Extras getExtras() { return extras; }

    private AuthenticatedSession copyWith(Input request, Output response,
                                          Listener callback, Endpoint context, Config options) {
        // Casts request and response back to the auth types, so any other Input or Output
        // implementation throws ClassCastException here; the empty-session flag and every service
        // come from this session.
        AuthenticatedSession copy = new AuthenticatedSession(
                (AuthRequest) request,
                (AuthResponse) response,
                context,
                isEmptySession,
                callback,
                credentials,
                store,
                policy,
                metrics,
                extras,
                options
        );
        // When no options are passed, the options from resolveOptions() on this session
        // are applied after the constructor.
        if (options == null) {
            // Without this step, a copy made with null options would keep the Config.DEFAULT set
            // by the constructor instead of this session's options.
            copy.setOptions(resolveOptions());
        }
        // Needed after construction because the constructor always resets mode to COMPATIBLE.
        copy.mode = this.mode; // 모드는 원본과 동일
        return copy;
    }

    @Override
    public final boolean isSecure() {
        return false;
    }

    @Override
    public final boolean isAuthenticated() {
        return false;
    }

    @Override
    public final boolean isExpired() {
        return false;
    }

    @Override
    public final boolean isValid() {
        return false;
    }
}
