/*
 * Wraps an "unenrollMfa" call. The constructor checks two strings and packs them into a request,
 * and createCall runs execute, which sets a completion handler tied to the task source and sends
 * the request through the device service. onResponse then hands the merged response and extras to
 * the result listener and completes with no value.
 */
package o;

import com.google.android.gms.tasks.TaskCompletionSource;

final class BiConsumer extends isAtLeastJellyBean<Void, intersects> {
    private final freezeAndClose request;

    @Override
    public final void onResponse() {
        this.resultListener.onResult(this.target, DataUtils.merge(this.response, this.responseExtras));
        setResult((Void) null);
    }

    @Override
    public final setItemPrefetchEnabled<DeviceProperties, Void> createCall() {
        return setItemPrefetchEnabled.builder().run(this::execute).build();
    }

    final void execute(DeviceProperties deviceProperties, TaskCompletionSource taskCompletionSource) {
        this.completionHandler = new isAtLeastJellyBeanMR1<>(this, taskCompletionSource);
        deviceProperties.getService().call(this.request, this.apiCallback);
    }

    @Override
    public final String getName() {
        return "unenrollMfa";
    }

    public BiConsumer(String str, String str2) {
        super(2);
        // The first string must be non-empty, but the second only needs to be non-null.
        MediaSessionCompat$ResultReceiverWrapper.Default.checkNotEmpty(str);
        MediaSessionCompat$ResultReceiverWrapper.Default.checkNotNull((Object) str2);
        this.request = new freezeAndClose(str, str2);
    }
}
