/*
 * Sends log events to the remote clearcut logger service over a binder. Each call packs the
 * interface token, the direction and the event into a parcel.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ClearcutLoggerProxy extends BaseBinderProxy implements AlignSelf {
    ClearcutLoggerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.clearcut.internal.IClearcutLoggerService");
    }

    @Override // o.AlignSelf
    public final void log(FlexDirection direction, com.google.android.gms.clearcut.zze event) throws RemoteException {
        Parcel data = obtainData();
        BackendRequest.writeInterface(data, direction);
        BackendRequest.writeParcelable(data, event);
        // Transaction code 1 picks the remote log method; the base class sends the filled parcel.
        sendTransaction(1, data);
    }
}
