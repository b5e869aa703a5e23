/*
 * A client proxy for the advertising-ID binder service. Each call builds a request parcel and
 * transacts under a fixed code: 1 for the ID, 2 for the flag query and 6 for the limited flag. It
 * then reads the single result from the reply and recycles it.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MarshmallowReprintModule extends getInjector implements BundlerListParcelable
{
    MarshmallowReprintModule(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }
    
    @Override
    public final boolean isLimited() throws RemoteException {
        // The result is read before recycle, because a recycled parcel may be reused and must not
        // be read.
        final Parcel reply = this.transact(6, this.createRequestParcel());
        final boolean result = ParcelBooleans.readBoolean(reply);
        reply.recycle();
        return result;
    }
    
    @Override
    public final boolean queryLimited(final boolean b) throws RemoteException {
        final Parcel request = this.createRequestParcel();
        ParcelBooleans.writeBoolean(request, true);
        final Parcel reply = this.transact(2, request);
        final boolean result = ParcelBooleans.readBoolean(reply);
        reply.recycle();
        return result;
    }
    
    @Override
    public final String getId() throws RemoteException {
        final Parcel reply = this.transact(1, this.createRequestParcel());
        // A reply string may be null, and it is returned as read.
        final String string = reply.readString();
        reply.recycle();
        return string;
    }
}
