/*
 * Binder base class that registers itself as its own local interface under the given descriptor.
 * It routes each incoming transaction to an overridable hook.
 */
package app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseBinder extends Binder implements IInterface
{
    public BaseBinder(String str)
    {
        attachInterface(this, str);
    }

    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        // Codes up to 0xffffff must start with the caller's interface token, or enforceInterface
        // throws. Higher codes go to Binder's own handling first, and only unhandled ones reach
        // the hook.
        if(code <= 0xffffff)
        {
            data.enforceInterface(getInterfaceDescriptor());
        } else
        if(super.onTransact(code, data, reply, flags))
            return true;
        return onCustomTransact(code, data, reply, flags);
    }

    /**
     * Returning false reports the code as not handled.
     */
    protected boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        return false;
    }

    public final IBinder asBinder()
    {
        return this;
    }
}
