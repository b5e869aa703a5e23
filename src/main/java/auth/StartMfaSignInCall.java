/*
 * Packages the start of a phone multi-factor sign-in into one StartMfaRequest and sends it through
 * the service client when the API call runs.
 */
package auth;

final class StartMfaSignInCall extends ProtoTask<Void, com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks> {
    private final StartMfaRequest request;

    public StartMfaSignInCall(com.google.firebase.auth.PhoneMultiFactorInfo phoneMultiFactorInfo, String str, String str2, long j, boolean z, boolean z2, String str3, String str4, boolean z3) {
        super(8);
        // Only the factor info and the first string are required to be non-null; the other values
        // go into the request as given.
        Validator.DEFAULT.requireNonNull(phoneMultiFactorInfo);
        Validator.DEFAULT.requireNonNull(str);
        this.request = new StartMfaRequest(phoneMultiFactorInfo, str, str2, j, z, z2, str3, str4, z3);
    }

    @Override // auth.ProtoTask
    public final String getMethodName() {
        return "startMfaSignInWithPhoneNumber";
    }

    @Override // auth.ProtoTask
    public final void clear() {
    }

    @Override // auth.ProtoTask
    public final ApiCall<ServiceClient, Void> createApiCall() {
        return ApiCall.builder().execute((ServiceClient serviceClient, SoftLabelImpl source) -> {
            // The SourceCall is recorded before the request is sent, tying this task to the call's
            // source.
            this.sourceCall = new SourceCall<>(this, source);
            serviceClient.getClient().startMfaSignIn(this.request, this.callback);
        }).build();
    }
}
