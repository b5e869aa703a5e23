/*
 * Client-side Binder proxy for the IGmsServiceBroker interface. It writes the interface token, the
 * callback's binder, and a presence flag followed by the request into a Parcel. It then sends
 * transaction 46 on the remote binder and recycles both parcels afterwards. Any failure is
 * rethrown unchecked.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;

final class ServiceBrokerProxy implements getAlpha {
    private final IBinder remote;

    @Override
    public final void cancelAll(getPathName callback, getPathData request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                // A 1 flag precedes the written request; a lone 0 marks a null request.
                if (request != null) {
                    data.writeInt(1);
                    getBundle.cancelAll(request, data, 0);
                } else {
                    data.writeInt(0);
                }
                remote.transact(46, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply.
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    ServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
