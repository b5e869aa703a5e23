/*
 * Client side of ISmsRetrieverApiService that packs each call into a Parcel and sends it through
 * BaseBinderProxy.transact. Each method uses its own fixed transaction code, from 1 to 5.
 * Callbacks are written as strong binder interfaces so that the remote service can call back into
 * this process. Any string argument is written before its callback, and the receiver must read
 * them in that order.
 */
package app;

import android.os.IBinder;
import android.os.Parcel;

public final class SmsRetrieverApiProxy extends BaseBinderProxy implements SmsRetrieverApiService {
    /**
     * Package-private, so only code in app can wrap a raw IBinder.
     */
    SmsRetrieverApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
    }

    @Override
    public final void requestWithCallback(StatusCallback statusCallback) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, statusCallback);
        transact(1, parcel);
    }

    @Override
    public final void requestWithArgument(String str, StatusCallback statusCallback) {
        Parcel parcel = obtainParcel();
        // Written ahead of the callback; swapping the order would misalign the remote read.
        parcel.writeString(str);
        ParcelUtils.writeStrongInterface(parcel, statusCallback);
        transact(2, parcel);
    }

    @Override
    public final void requestWithRetrieverCallback(RetrieverCallback retrieverCallback) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, retrieverCallback);
        // Code 3 carries a RetrieverCallback instead of a StatusCallback.
        transact(3, parcel);
    }

    @Override
    public final void requestState(RetrieverStateCallback callback) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, callback);
        transact(4, parcel);
    }

    @Override
    public final void checkOngoingSmsRequest(String str, OngoingSmsRequestCallback callback) {
        Parcel parcel = obtainParcel();
        // Written ahead of the callback, the same layout as code 2, but this call is sent with
        // code 5.
        parcel.writeString(str);
        ParcelUtils.writeStrongInterface(parcel, callback);
        transact(5, parcel);
    }
}
