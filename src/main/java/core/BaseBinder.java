/*
 * Gives a Binder that is its own interface, so local callers get the object itself and remote
 * calls are routed to handleTransaction. The constructor registers the descriptor string that
 * incoming calls are checked against.
 */
package core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseBinder extends Binder implements IInterface
{
    public BaseBinder(final String s) {
        // Registering this object with the descriptor lets a same-process queryLocalInterface
        // lookup return it directly, with no proxy.
        this.attachInterface(this, s);
    }
    
    @Override
    public IBinder asBinder() {
        return this;
    }
    
    protected boolean handleTransaction(final int n, final Parcel parcel, final Parcel parcel2, final int n2) {
        throw null;
    }
    
    @Override
    public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        // Codes above the last user transaction code are system codes, so Binder's own handling
        // gets them first; only a code it rejects reaches handleTransaction.
        if (n > 16777215) {
            if (super.onTransact(n, parcel, parcel2, n2)) {
                return true;
            }
        }
        else {
            // User-range calls must start with this binder's descriptor token, otherwise the call
            // fails before handleTransaction sees it.
            parcel.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.handleTransaction(n, parcel, parcel2, n2);
    }
}
