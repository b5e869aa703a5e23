/*
 * Turns an IBinder into an AdvertisingIdServiceInterface. A null binder gives null. A binder that
 * yields a matching local object for the descriptor string is returned as that object. Any other
 * binder is wrapped in AdvertisingIdServiceProxy.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends AidlStubBase implements AdvertisingIdServiceInterface {
    public static AdvertisingIdServiceInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (queryLocalInterface instanceof AdvertisingIdServiceInterface) {
            return (AdvertisingIdServiceInterface) queryLocalInterface;
        }
        return new AdvertisingIdServiceProxy(iBinder);
    }
}
