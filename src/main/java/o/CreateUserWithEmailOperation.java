/*
 * Creates an account from an email and password. The constructor checks both and builds the
 * request, buildApiCall hands the service call to a CreateUserCallback, and handleResponse turns
 * the returned account info into a user.
 */
package o;

final class CreateUserWithEmailOperation extends AuthOperation<com.google.firebase.auth.AuthResult, SignInCallback> {
    final CreateUserRequest request;

    public CreateUserWithEmailOperation(String email, String password, String extra) {
        super(2);
        Checks.Default.checkNotEmpty(email, "email cannot be null or empty");
        Checks.Default.checkNotEmpty(password, "password cannot be null or empty");
        // The extra value goes into the request unchecked, so it may be null or empty.
        this.request = new CreateUserRequest(email, password, extra);
    }

    @Override
    public final TaskCall<AuthClient, com.google.firebase.auth.AuthResult> buildApiCall() {
        return TaskCall.builder().run(new CreateUserCallback(this)).build();
    }

    @Override
    public final String getOperationName() {
        return "createUserWithEmailAndPassword";
    }

    @Override
    public final void handleResponse() {
        AuthUser createdUser = UserMapper.toUser(this.app, this.accountInfo);
        // The callback gets the token response and the user before setResult completes the task.
        this.callback.onSuccess(this.tokenResponse, createdUser);
        setResult(new UserAuthResult(createdUser));
    }
}
