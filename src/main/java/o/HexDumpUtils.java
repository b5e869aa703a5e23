/*
 * Declares a binder-style Android interface whose methods each take one request object and a
 * shared callback type, isWearableWithoutPlayStore, and return nothing, so any result has to come
 * back through that callback. The methods fall under five names: INotificationSideChannel,
 * INotificationSideChannel$Default, cancel, cancelAll and notify. Within each name, the compiler
 * picks the overload from the static type of the request argument.
 */
package o;

import android.os.IInterface;

/**
 * Extending IInterface ties each implementation to a binder through asBinder, so callers can hold
 * either a local object or a remote proxy behind this type.
 */
public interface HexDumpUtils extends IInterface {
    /**
     * Every overload shares the callback parameter, so passing a bare null request gives an
     * ambiguity error at compile time; cast the null to the wanted request type.
     */
    void INotificationSideChannel(doExecute request, isWearableWithoutPlayStore callback);

    void INotificationSideChannel(parseUri request, isWearableWithoutPlayStore callback);

    void INotificationSideChannel$Default(BitmapTeleporter request, isWearableWithoutPlayStore callback);

    void INotificationSideChannel$Default(DataBufferObserverSet request, isWearableWithoutPlayStore callback);

    void INotificationSideChannel$Default(hasNext request, isWearableWithoutPlayStore callback);

    void INotificationSideChannel$Default(hasNextPage request, isWearableWithoutPlayStore callback);

    void INotificationSideChannel$Default(onDataChanged request, isWearableWithoutPlayStore callback);

    void INotificationSideChannel$Default(removeObserver request, isWearableWithoutPlayStore callback);

    void INotificationSideChannel$Default(resetOverride request, isWearableWithoutPlayStore callback);

    void cancel(addValue request, isWearableWithoutPlayStore callback);

    void cancel(getApi request, isWearableWithoutPlayStore callback);

    void cancel(hasNull request, isWearableWithoutPlayStore callback);

    void cancel(next request, isWearableWithoutPlayStore callback);

    void cancel(onResult request, isWearableWithoutPlayStore callback);

    void cancel(setCancelToken request, isWearableWithoutPlayStore callback);

    void cancelAll(DataBufferObserver$Observable request, isWearableWithoutPlayStore callback);

    void cancelAll(DataBufferRef request, isWearableWithoutPlayStore callback);

    void cancelAll(DataHolder request, isWearableWithoutPlayStore callback);

    void cancelAll(empty request, isWearableWithoutPlayStore callback);

    void cancelAll(forceFailureUnlessReady request, isWearableWithoutPlayStore callback);

    void cancelAll(getChildDataMarkerColumn request, isWearableWithoutPlayStore callback);

    void cancelAll(hasColumn request, isWearableWithoutPlayStore callback);

    void cancelAll(hasPrevPage request, isWearableWithoutPlayStore callback);

    void cancelAll(override request, isWearableWithoutPlayStore callback);

    void cancelAll(zaj request, isWearableWithoutPlayStore callback);

    /**
     * Each overload added here must also be implemented by every class that implements this
     * interface.
     */
    void notify(ResultCallbacks request, isWearableWithoutPlayStore callback);

    void notify(freezeAndClose request, isWearableWithoutPlayStore callback);

    void notify(getScopeUri request, isWearableWithoutPlayStore callback);

    void notify(isInterrupted request, isWearableWithoutPlayStore callback);

    void notify(onDataRangeChanged request, isWearableWithoutPlayStore callback);

    void notify(zal request, isWearableWithoutPlayStore callback);

    void notify(zan request, isWearableWithoutPlayStore callback);
}
