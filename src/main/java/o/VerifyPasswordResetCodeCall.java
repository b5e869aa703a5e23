/*
 * Wraps a password-reset-code verification request. The constructor checks the code and builds the
 * request, and createTask sends it through the client's service. deliverResponse then turns the
 * stored response into either success with its value or a failure status.
 */
package o;

final class VerifyPasswordResetCodeCall extends BaseApiCall<String, AuthCallback> {
    private final ResetCodeRequest request;

    public VerifyPasswordResetCodeCall(String code, String extra) {
        super(4);
        Validation.Checks.checkNotEmpty(code, "code cannot be null or empty");
        this.request = new ResetCodeRequest(code, extra);
    }

    @Override // o.BaseApiCall
    public final void deliverResponse() {
        try {
            ResetCodeResponse response = this.response;
            // Only operation 0 completes with the response's value, and any other value fails with
            // a fixed status.
            if (new OperationResult(response).getOperation() != 0) {
                fail(new com.google.android.gms.common.api.Status(17499));
            } else {
                complete(this.response.getValue());
            }
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override // o.BaseApiCall
    public final ApiTask<AuthApiClient, String> createTask() {
        return ApiTask.builder().run((client, taskSource) -> {
            // The sink linking this call to the task source is installed before the service call
            // is made.
            resultSink = new TaskResultSink<>(this, taskSource);
            client.getService().verifyPasswordResetCode(request, callback);
        }).build();
    }

    @Override // o.BaseApiCall
    public final String getMethodName() {
        // Names the remote method this call represents.
        return "verifyPasswordResetCode";
    }
}
