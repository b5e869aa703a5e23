/*
 * Receives callback transactions for the "IClearcutLoggerCallbacks" Binder interface and passes
 * that descriptor to the superclass. Each numbered transaction becomes a call on one of the
 * callback methods this class inherits from FlexDirection, and subclasses supply those callback
 * bodies. Each case reads its arguments from the incoming parcel in a fixed order and never writes
 * to the reply parcel.
 */
package o;

import android.os.Parcel;

import com.google.android.gms.clearcut.zzc;
import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public abstract class AlignItems extends setEncodedPayload implements FlexDirection {
    public AlignItems() {
        super("com.google.android.gms.clearcut.internal.IClearcutLoggerCallbacks");
    }

    @Override
    protected final boolean cancelAll(int code, Parcel data, Parcel reply, int flags) {
        // Codes 1 to 9 are handled and return true. Any other code returns false, so the caller
        // can treat the transaction as not understood.
        switch (code) {
            case 1:
                notify(BackendRequest.INotificationSideChannel(data, Status.CREATOR));
                break;
            case 2:
                cancelAll(BackendRequest.INotificationSideChannel(data, Status.CREATOR));
                break;
            case 3:
                // The long is read only after the Status, so the sender must write them in that
                // order. Codes 5, 8 and 9 likewise read the Status before their second argument.
                cancelAll(BackendRequest.INotificationSideChannel(data, Status.CREATOR), data.readLong());
                break;
            case 4:
                INotificationSideChannel$Default(BackendRequest.INotificationSideChannel(data, Status.CREATOR));
                break;
            case 5:
                INotificationSideChannel$Default(BackendRequest.INotificationSideChannel(data, Status.CREATOR), data.readLong());
                break;
            case 6:
                cancel(BackendRequest.INotificationSideChannel(data, Status.CREATOR), data.createTypedArray(zze.CREATOR));
                break;
            case 7:
                INotificationSideChannel(BackendRequest.INotificationSideChannel(data, DataHolder.CREATOR));
                break;
            case 8:
                INotificationSideChannel$Default(BackendRequest.INotificationSideChannel(data, Status.CREATOR), BackendRequest.INotificationSideChannel(data, zzc.CREATOR));
                break;
            case 9:
                cancelAll(BackendRequest.INotificationSideChannel(data, Status.CREATOR), BackendRequest.INotificationSideChannel(data, zzc.CREATOR));
                break;
            default:
                return false;
        }
        return true;
    }
}
