/*
 * Callback that reports failures and results to a TypeTemplate. onError turns the message into a
 * Status and passes it to that callback. onResult copies four values from an
 * OnDelegateCreatedListener into a Wrappers with token type "Bearer", then hands it, the
 * listener's flag, the callback and itself to ResultDispatcher.
 */
package o;

final class SafeParcelReader$ParseException implements isAtLeastIceCreamSandwichMR1 {

    final TypeTemplate cdefaultCallback;
    final ResultDispatcher dispatcher;

    @Override
    public final void onError(String message) {
        com.google.android.gms.common.api.Status status = MediaSessionCompat$QueueItem.INotificationSideChannel$Default(message);
        cdefaultCallback.cancelAll(status);
    }

    @Override
    public final void onResult(Object obj) {
        // A result of any other type throws ClassCastException.
        OnDelegateCreatedListener listener = (OnDelegateCreatedListener) obj;
        String accessToken = listener.INotificationSideChannel$Default();
        String refreshToken = listener.cancel();
        Long expiresIn = Long.valueOf(listener.INotificationSideChannel());
        Wrappers wrappers = new Wrappers(accessToken, refreshToken, expiresIn, "Bearer");
        boolean flag = listener.cancelAll();
        TypeTemplate typetemplate = cdefaultCallback;
        ResultDispatcher.access$1400(dispatcher, wrappers, null, null, flag, null, typetemplate, this);
    }

    SafeParcelReader$ParseException(ResultDispatcher dispatcher, TypeTemplate callback) {
        super();
        this.dispatcher = dispatcher;
        cdefaultCallback = callback;
    }
}
