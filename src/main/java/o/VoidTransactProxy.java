/*
 * Calling side of a Binder interface whose calls return no values: INotificationSideChannel()
 * starts a request parcel holding the interface token, the caller writes arguments into it, and
 * cancelAll sends it and recycles both parcels.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class VoidTransactProxy implements IInterface {
    private final String descriptor;
    private final IBinder remote;

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.remote;
    }

    protected VoidTransactProxy(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    /**
     * Flags 0 makes the call synchronous; data is recycled here, so callers must not touch it
     * afterwards.
     */
    protected final void cancelAll(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply.
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    protected final Parcel INotificationSideChannel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }
}
