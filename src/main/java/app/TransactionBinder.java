package app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A Binder that is its own interface; subclasses decode calls by overriding handleTransaction.
 */
public class TransactionBinder extends Binder implements IInterface {
    // Called for every transaction that Binder itself did not handle.
    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Returning false reports the code as unknown.
        return false;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    protected TransactionBinder(String descriptor) {
        // Lets queryLocalInterface with this descriptor return this object in-process.
        attachInterface(this, descriptor);
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = false;
        // Codes above 0xFFFFFF are system transactions; the rest must carry this interface's descriptor.
        if (code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // Throws SecurityException when the caller wrote a different descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (handled) {
            return true;
        }
        return handleTransaction(code, data, reply, flags);
    }
}
