/*
 * Client-side binder proxy for the SafetyNet service interface named in the constructor. Each
 * method gets a parcel from the base class and writes the callback binder first, so the service
 * can reply asynchronously. It then writes the arguments and sends them with a fixed transaction
 * code. The order of the writes must match the order in which the service reads them; reordering
 * them shifts every field.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;

public final class SafetyNetServiceProxy extends BaseBinderProxy implements SafetyNetService {
    SafetyNetServiceProxy(IBinder iBinder) {
        // The descriptor string names the remote interface the binder calls are made against.
        super(iBinder, "com.google.android.gms.safetynet.internal.ISafetyNetService");
    }

    @Override
    public final void queryStatus(SafetyNetCallbackBinder callbacks) {
        Parcel parcel = obtainParcel();
        // The callback is written as a strong binder so the remote side can call it back.
        ParcelHelper.writeStrongInterface(parcel, callbacks);
        transact(12, parcel);
    }

    @Override
    public final void initialize(SafetyNetCallbackBinder callbacks) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, callbacks);
        transact(4, parcel);
    }

    @Override
    public final void requestList(SafetyNetCallbackBinder callbacks) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, callbacks);
        transact(14, parcel);
    }

    @Override
    public final void lookupUri(SafetyNetCallbackBinder callbacks, String key, int[] types, int flags, String uri) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, callbacks);
        parcel.writeString(key);
        parcel.writeIntArray(types);
        parcel.writeInt(flags);
        parcel.writeString(uri);
        transact(3, parcel);
    }

    @Override
    public final void attest(SafetyNetCallbackBinder callbacks, byte[] nonce, String key) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, callbacks);
        // The nonce goes in as a length-prefixed byte array, ahead of the key string.
        parcel.writeByteArray(nonce);
        parcel.writeString(key);
        transact(7, parcel);
    }

    @Override
    public final void verifyWithKey(SafetyNetCallbackBinder callbacks, String key) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, callbacks);
        parcel.writeString(key);
        transact(6, parcel);
    }

    @Override
    public final void requestEnable(SafetyNetCallbackBinder callbacks) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, callbacks);
        transact(5, parcel);
    }

    @Override
    public final void shutdown() {
        // Takes no callback and writes no arguments here, so nothing is returned to the caller.
        transact(13, obtainParcel());
    }
}
