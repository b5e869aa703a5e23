/*
 * Binder subclass that also implements IInterface and serves as the base of
 * AdvertisingIdServiceStub; its asBinder and onTransact both throw NoSuchMethodError when called.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class AidlStubBase extends Binder implements IInterface {
    @Override // android.os.IInterface
    public IBinder asBinder() {
        throw new NoSuchMethodError();
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        throw new NoSuchMethodError();
    }
}
