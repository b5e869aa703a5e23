/*
 * Receiving side of a Binder interface: the constructor registers this object under its
 * descriptor, and onTransact screens each incoming call before handing it to the protected hook
 * that subclasses override.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class FinalAidlStub extends Binder implements IInterface {
    protected boolean INotificationSideChannel(int i, Parcel parcel, Parcel parcel2, int i2) {
        throw null;
    }

    /**
     * attachInterface makes queryLocalInterface return this object for same-process callers, and
     * sets the descriptor that onTransact checks.
     */
    protected FinalAidlStub(String str) {
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // 16777215 is IBinder.LAST_CALL_TRANSACTION, so larger codes are system transactions that
        // Binder itself may answer; only interface calls must carry a matching token.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the caller's token differs from this
            // descriptor.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return INotificationSideChannel(i, parcel, parcel2, i2);
    }
}
