/*
 * Base Binder stub that registers itself as the local interface for its descriptor and sends
 * incoming transactions to dispatchTransact, which subclasses override.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AidlStub extends Binder implements IInterface {
    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    protected boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) {
        throw null;
    }

    @Override // android.os.Binder
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes up to 0x00FFFFFF are call codes, so the caller must have written this descriptor;
        // higher codes go to Binder first and reach dispatchTransact only if Binder does not
        // handle them.
        if (i <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(i, parcel, parcel2, i2)) {
            return true;
        }
        return dispatchTransact(i, parcel, parcel2, i2);
    }

    protected AidlStub(String str) {
        attachInterface(this, str);
    }
}
