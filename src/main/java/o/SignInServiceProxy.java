/*
 * Binder proxy for the remote sign-in service named by the interface descriptor passed to the base
 * class. Each method obtains a parcel from the base, writes its arguments and sends them under a
 * fixed transaction code: 7, 9 or 12.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy extends Event implements IInterface {
    SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void sendAccount(AccountReference account, int value, boolean flag) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelWriter.writeInterface(data, account);
        data.writeInt(value);
        ParcelWriter.writeBoolean(data, flag);
        // The account, int and boolean must be written in the same order that the service reads
        // them for code 9.
        this.transact(9, data);
    }

    public final void signIn(SignInRequest request, MaterialContainerTransform$ProgressThresholds callbacks) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelWriter.writeParcelable(data, request);
        ParcelWriter.writeInterface(data, callbacks);
        this.transact(12, data);
    }

    public final void sendCode(int value) throws RemoteException {
        Parcel data = this.obtainParcel();
        data.writeInt(value);
        this.transact(7, data);
    }
}
