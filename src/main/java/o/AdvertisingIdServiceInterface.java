/*
 * Binder interface whose calls return an ID string and read or set a limit-ad-tracking flag; each
 * may throw RemoteException.
 */
package o;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdServiceInterface extends IInterface {
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean setLimitAdTrackingEnabled(boolean enabled) throws RemoteException;
}
