/*
 * Turns each reported status code into a new Status and passes it to the wrapped result sink, with
 * no filtering of success or failure codes.
 */
package o;

final class StatusResultCallback extends StatusCodeCallback {
  private final ResultSupport.ResultSink<com.google.android.gms.common.api.Status> callback;

  public StatusResultCallback(ResultSupport.ResultSink<com.google.android.gms.common.api.Status> resultSink) {
    this.callback = resultSink;
  }

  @Override
  public final void onStatusCode(int statusCode) {
    this.callback.setResult(new com.google.android.gms.common.api.Status(statusCode));
  }
}
