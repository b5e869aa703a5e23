/*
 * Serves as a Binder that is also its own IInterface, registered under the given descriptor.
 * Incoming transactions are either passed to Binder or checked against the descriptor, then handed
 * to dispatchTransaction.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceBinder extends Binder implements IInterface {
    protected InterfaceBinder(String str) {
        attachInterface(this, str);
    }

    public IBinder asBinder() {
        return this;
    }

    /**
     * Returns false, which means unhandled, so subclasses override it to serve their own codes.
     */
    protected boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        return false;
    }

    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean z = false;
        // Codes above 16777215 lie outside the user call range and go to Binder's own handling.
        // For lower codes, enforceInterface checks that the caller wrote this descriptor.
        if (i > 16777215) {
            z = super.onTransact(i, parcel, parcel2, i2);
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        if (z) {
            return true;
        }
        return dispatchTransaction(i, parcel, parcel2, i2);
    }
}
