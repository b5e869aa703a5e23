/*
 * Declares the asynchronous authentication operations a concrete service must provide. Every
 * method returns nothing and reports its outcome through a ResultCallback, which gives either
 * onSuccess with the typed response or, through ErrorListener, onError with a message. A few
 * operations also take an Android Context; the rest take only a request object, or a plain email
 * string.
 */
package auth;

import android.content.Context;

public abstract class AbstractAuthService {
    public abstract void signIn(Context context, SignInRequest request, ResultCallback<SignInResponse> callback);

    /**
     * Unlike most operations, this one takes the address as a bare string rather than a request
     * object.
     */
    public abstract void sendPasswordResetEmail(String email, ResultCallback<Void> callback);

    public abstract void getAccountInfo(SupportFragmentWrapper request, ResultCallback<AccountInfoResponse> callback);

    /**
     * The callback is typed on Void, so onSuccess can only ever receive null; only its arrival
     * carries meaning.
     */
    public abstract void deleteAccount(WorkSourceUtil request, ResultCallback<Void> callback);

    public abstract void verifyPhoneNumber(VerifyPhoneNumberRequest request, ResultCallback<VerifyPhoneNumberResponse> callback);

    /**
     * Takes a Context in addition to the request, as do signInWithCredential, startSmsRetriever
     * and initializeAuth.
     */
    public abstract void signInWithCustomToken(Context context, RemoteCreator request, ResultCallback<OnDelegateCreatedListener> callback);

    public abstract void signInWithCredential(Context context, SignInWithCredentialRequest request, ResultCallback<LifecycleDelegate> callback);

    public abstract void getAccessToken(InstantApps request, ResultCallback<NamedThreadFactory> callback);

    public abstract void updateProfile(UpdateProfileRequest request, ResultCallback<VisibleForTesting> callback);

    public abstract void linkCredential(LinkCredentialRequest request, ResultCallback<LinkCredentialResponse> callback);

    public abstract void verifyPasswordResetCode(VerifyPasswordResetCodeRequest request, ResultCallback<ObjectWrapper> callback);

    public abstract void updateEmail(UpdateEmailRequest request, ResultCallback<UpdateEmailResponse> callback);

    public abstract void exchangeRefreshToken(ExchangeRefreshTokenRequest request, ResultCallback<ExchangeRefreshTokenResponse> callback);

    public abstract void reauthenticate(ReauthenticateRequest request, ResultCallback<ReauthenticateResponse> callback);

    public abstract void fetchProvidersForEmail(NumberedThreadFactory request, ResultCallback<Wrappers> callback);

    public abstract void getProjectConfig(GetProjectConfigRequest request, ResultCallback<FragmentWrapper> callback);

    public abstract void startSmsRetriever(Context context, HandlerExecutor request, ResultCallback<StartSmsRetrieverResponse> callback);

    public abstract void initializeAuth(Context context, InitializeAuthRequest request, ResultCallback<InitializeAuthResponse> callback);

    public abstract void setAccountInfo(SetAccountInfoRequest request, ResultCallback<SetAccountInfoResponse> callback);

    public abstract void sendVerificationCode(SendVerificationCodeRequest request, ResultCallback<SendVerificationCodeResponse> callback);
}
