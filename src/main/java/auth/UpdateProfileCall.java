/*
 * Sends a profile change request for the call's user through the auth client. The task from
 * buildTask creates a TaskCallback bound to the task source. It then wraps the request with a
 * value from user.zzg() in a ProfileUpdateRequest and passes it to the service with
 * serviceCallback. dispatchResult then gives the listener the response and a user built from
 * config and userData, and completes with null.
 */
package auth;

final class UpdateProfileCall extends AuthApiCall<Void, AuthResultCallback> {

    private final com.google.firebase.auth.UserProfileChangeRequest request;

    public UpdateProfileCall(com.google.firebase.auth.UserProfileChangeRequest request) {
        super(2);
        // A null request is rejected here, so it fails when the call is created rather than when
        // the task runs.
        this.request = Checks.Args.checkNotNull(request, "request cannot be null");
    }

    @Override
    public final void dispatchResult() {
        // The listener is called before complete, so it receives the result before the call is
        // marked done.
        this.listener.onResult(response, UserFactory.create(this.config, this.userData));
        complete((Void) null);
    }

    @Override
    public final ApiTask<AuthClient, Void> buildTask() {
        return ApiTask.builder().run((client, source) -> {
            taskCallback = new TaskCallback<>(this, source);
            AuthService service = client.getService();
            com.google.firebase.auth.UserProfileChangeRequest request = this.request;
            com.google.firebase.auth.FirebaseUser user = this.user;
            service.updateProfile(new ProfileUpdateRequest(request, user.zzg()), serviceCallback);
        }).build();
    }

    @Override
    public final String getApiName() {
        return "updateProfile";
    }
}
