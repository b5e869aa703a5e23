/*
 * Response callback that, on error, turns the message into a Status and delivers it to the
 * receiver, and on success unwraps the result into the remote creator and submits that creator on
 * the dispatcher's handler with a CallbackBridge wrapping this logger.
 */
package o;

import android.content.Context;

import com.google.android.gms.common.api.Status;

final class Logger implements ResponseCallback {
    final StatusReceiver bytes;
    final RemoteCreator remoteCreator;
    final ResultDispatcher dispatcher;

    Logger(ResultDispatcher paramResultDispatcher, RemoteCreator paramRemoteCreator, Context paramContext, StatusReceiver paramStatusReceiver) {
        dispatcher = paramResultDispatcher;
        remoteCreator = paramRemoteCreator;
        bytes = paramStatusReceiver;
    }

    @Override
    public final void onError(String paramString) {
        Status localStatus = MediaSessionCompat$QueueItem.toStatus(paramString);
        bytes.deliver(localStatus);
    }

    @Override
    public final void onResult(Object paramObject) {
        // The result must be a Wrappers instance, otherwise the cast throws ClassCastException.
        Wrappers wrappers = (Wrappers) paramObject;
        remoteCreator.update(wrappers.unwrap());
        // update runs before submit, so the submitted creator already holds the unwrapped value.
        dispatcher.handler.submit(null, remoteCreator, new CallbackBridge(this, this));
    }
}
