/*
 * Adapts ResultListener callbacks to a StatusCallback, so that both outcomes end up in onStatus. A
 * success value is cast to StatusResult and its Status is forwarded. A failure message is first
 * turned into a Status by MediaSessionCompat$QueueItem.toStatus.
 */
package o;

import com.google.android.gms.common.api.Status;

final class StringToIntConverter implements ResultListener {
    final StatusCallback delegate;

    @Override // o.ResultListener
    public final void onResult(Object obj) {
        // A value that is not a StatusResult fails here with ClassCastException, before the
        // callback is reached.
        StatusResult statusResult = (StatusResult) obj;
        StatusCallback callback = this.delegate;
        Status status = statusResult.getStatus();
        callback.onStatus(status);
    }

    @Override // o.ResultListener
    public final void onFailure(String str) {
        Status status = MediaSessionCompat$QueueItem.toStatus(str);
        StatusCallback callback = this.delegate;
        callback.onStatus(status);
    }

    StringToIntConverter(ResultDispatcher resultDispatcher, StatusCallback callback) {
        this.delegate = callback;
    }
}
