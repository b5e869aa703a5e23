package o;

import android.text.TextUtils;

/**
 * Exchanges the held refresh token for an access token, then updates the user's tokens from the
 * response.
 */
final class GetAccessTokenTask extends AuthOperation<com.google.firebase.auth.GetTokenResult, AuthCallback> {
    private final RefreshToken refreshToken;

    public GetAccessTokenTask(String token) {
        super(1);
        // An empty token is rejected here, before any call is built.
        Validation.Preconditions.checkNotEmpty(token, "refresh token cannot be null");
        this.refreshToken = new RefreshToken(token);
    }

    @Override
    public final void handleResponse() {
        String currentToken = response.getRefreshToken();
        // A response without a refresh token gets the one that was sent. The update below
        // therefore always receives a non-empty refresh token.
        if (TextUtils.isEmpty(currentToken)) {
            response.setRefreshToken(this.refreshToken.getToken());
        }
        UserTokens.update(response, user);
        setResult(TokenResults.create(response.getAccessToken()));
    }

    @Override
    public final ApiCall<AuthClient, com.google.firebase.auth.GetTokenResult> createCall() {
        return ApiCall.builder().run((client, source) -> {
            // A new handler is made on each run, tying this task to that run's source.
            completionHandler = new TaskCompletionHandler<>(this, source);
            client.getService().getAccessToken(refreshToken, callback);
        }).build();
    }

    @Override
    public final String apiName() {
        return "getAccessToken";
    }
}
