/*
 * Base Binder that is its own IInterface. It registers under a descriptor and routes incoming
 * transactions, sending system codes to Binder and checking the interface token on user codes
 * before handing them to the overridable handleTransaction.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class StubBinder extends Binder implements IInterface
{
    protected StubBinder(final String s) {
        // After this, getInterfaceDescriptor returns s and queryLocalInterface(s) returns this
        // object.
        this.attachInterface(this, s);
    }

    /**
     * The default handles nothing; subclasses override it and return true for codes they serve.
     */
    protected boolean handleTransaction(final int n, final Parcel parcel, final Parcel parcel2, final int n2) {
        return false;
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        boolean b2;
        // Codes above the user range are system transactions handled by Binder itself
        if (n > 16777215) {
            b2 = super.onTransact(n, parcel, parcel2, n2);
        }
        else {
            // enforceInterface throws SecurityException if the caller's token differs from this
            // descriptor.
            parcel.enforceInterface(this.getInterfaceDescriptor());
            b2 = false;
        }
        // A true result from Binder short-circuits; for example, code 1 passes the token check and
        // then reaches handleTransaction.
        return b2 || this.handleTransaction(n, parcel, parcel2, n2);
    }
}
