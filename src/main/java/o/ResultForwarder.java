/*
 * Adapts one callback to another. A result is cast to LifecycleDelegate and handed, with the
 * status callback's request and this forwarder, to that callback's dispatcher; errors pass
 * straight to the next callback.
 */
package o;

final class ResultForwarder implements ResultCallback {
     final ResultCallback next;
     final StatusResultCallback statusCallback;

    ResultForwarder(StatusResultCallback statusCallback, ResultCallback next) {
        this.statusCallback = statusCallback;
        this.next = next;
    }

    @Override
    public final void onResult(Object obj) {
        LifecycleDelegate lifecycleDelegate = (LifecycleDelegate) obj;
        this.statusCallback.dispatcher.deliverResult(lifecycleDelegate, this.statusCallback.request, this);
    }

    @Override
    public final void onError(String str) {
        this.next.onError(str);
    }
}
