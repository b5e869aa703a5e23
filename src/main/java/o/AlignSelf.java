/*
 * Binder-style interface with one remote call that takes a FlexDirection callback and a zze
 * payload and may throw RemoteException.
 */
package o;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.clearcut.zze;

public interface AlignSelf extends IInterface {
    void cancel(FlexDirection flexDirection, zze payload) throws RemoteException;
}
