/*
 * Turns a token response into an account update. On success it builds a SetAccountInfoRequest with
 * the response's ID token and passes both to ResultDispatcher.dispatch. On failure it maps the
 * error text to a Status for the completer.
 */
package o;

import com.google.android.gms.common.api.Status;

final class ResultDispatchCallback implements ApiCallback {
   final ResultCompleter completer;
   final ResultDispatcher dispatcher;

   ResultDispatchCallback(ResultDispatcher dispatcher, ResultCompleter completer) {
      this.dispatcher = dispatcher;
      this.completer = completer;
   }

   @Override
   public final void onSuccess(Object result) {
      TokenResponse response = (TokenResponse)result;
      SetAccountInfoRequest request = new SetAccountInfoRequest();
      request.setIdToken(response.getIdToken());
      // Display name and photo URL are set to null explicitly, and nothing is copied from the
      // response except the token.
      request.setDisplayName(null);
      request.setPhotoUrl(null);
      ResultDispatcher.dispatch(this.dispatcher, this.completer, response, request, this);
   }

   @Override
   public final void onFailure(String error) {
      // The failure text becomes a Status, so the completer fails with that mapped status.
      Status status = AuthParcelHelper.toStatus(error);
      this.completer.fail(status);
   }
}
