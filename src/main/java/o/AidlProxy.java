/*
 * Client-side binder proxy for one interface descriptor. newRequestParcel starts a request with
 * the interface token, and the two transact helpers send it synchronously, rethrow any exception
 * the remote side wrote into the reply, and recycle the request. The caller owns the reply
 * returned by transactAndReadException and must recycle it.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AidlProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    /**
     * Returns the reply for the caller to read. The request is recycled in finally, a
     * RuntimeException from readException recycles the reply before it is rethrown, and a
     * RemoteException is rethrown unchecked.
     */
    public final Parcel transactAndReadException(int i, Parcel parcel) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                // Flag 0 makes the call synchronous rather than one-way, so the reply can be read
                // right after.
                this.binder.transact(i, parcel, reply, 0);
                reply.readException();
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
            return reply;
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * For calls with no result, both parcels are recycled in finally whether the call succeeds or
     * throws.
     */
    public final void transactAndReadExceptionReturnVoid(int i, Parcel parcel) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.binder.transact(i, parcel, reply, 0);
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (RemoteException e) {
            throw sneakyThrow(e);
        }
    }

    public final Parcel newRequestParcel() {
        Parcel request = Parcel.obtain();
        // The token comes first; the caller writes its arguments after it.
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    public AidlProxy(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the inferred unchecked type lets a checked exception leave without a throws
        // clause; the RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
