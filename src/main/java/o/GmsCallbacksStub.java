/*
 * Receives binder calls on the given interface descriptor and turns transaction codes 1 to 3 into
 * the matching callback. Each case reads its arguments from the parcel in the order the sender
 * wrote them.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;

public abstract class GmsCallbacksStub extends ParcelStub implements RemoteCallbacks {
    public GmsCallbacksStub() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public final boolean onCustomTransact(int i, Parcel data, Parcel reply, int flags) {
        switch (i) {
            case 1:
                this.onStatus(data.readInt(), data.readStrongBinder(), ParcelUtils.readParcelable(data, Bundle.CREATOR));
                break;
            case 2:
                this.onResult(data.readInt(), ParcelUtils.readParcelable(data, Bundle.CREATOR));
                break;
            case 3:
                this.onResultWithBinder(data.readInt(), data.readStrongBinder(), ParcelUtils.readParcelable(data, ParcelableGroup.CREATOR));
                break;
            default:
                // Unknown codes return false without writing a reply, leaving the call unhandled
                // here.
                return false;
        }
        // The no-exception marker is written only after the callback returns, so a callback that
        // throws leaves the reply without it.
        reply.writeNoException();
        return true;
    }
}
