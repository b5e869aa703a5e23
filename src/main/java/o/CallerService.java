/*
 * Binder interface with two isAvailable calls, one taking nothing and one taking a zzs plus an
 * IObjectWrapper, and a query mapping a zzn to a zzq.
 */
package o;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.common.zzn;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface CallerService extends IInterface {
    boolean isAvailable() throws RemoteException;

    boolean isAvailable(zzs request, IObjectWrapper wrapper) throws RemoteException;

    zzq query(zzn request) throws RemoteException;
}
