/*
 * Client side of an Android Binder interface. A caller gets a parcel already stamped with the
 * interface descriptor from obtainParcel and fills in the arguments. It then sends the parcel as
 * either a two-way call that checks for a remote exception or a one-way call. Both send methods
 * recycle the caller's parcel, so it must not be used afterwards.
 */
package app;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side stub for a remote interface.
 */
public class RemoteInterfaceProxy implements IInterface {
    private final String descriptor;
    private final IBinder binder;

    public RemoteInterfaceProxy(IBinder remoteBinder, String remoteInterfaceDescriptor) {
        binder = remoteBinder;
        descriptor = remoteInterfaceDescriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        // The receiving side checks this token, so request parcels should start here.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final void transactAndReadException(int transactionId, Parcel parcel) throws RemoteException {
        Parcel moldedParcel = Parcel.obtain();
        try {
            binder.transact(transactionId, parcel, moldedParcel, 0);
            // Rethrows any exception the remote side wrote into the reply.
            moldedParcel.readException();
        } finally {
            parcel.recycle();
            moldedParcel.recycle();
        }
    }

    public final void transactOneway(int transactionId, Parcel parcel) throws RemoteException {
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting for a reply.
            binder.transact(transactionId, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
