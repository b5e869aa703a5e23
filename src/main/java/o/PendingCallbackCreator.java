/*
 * Parcelable creator that rebuilds PendingCallback objects directly from a parcel and makes
 * PendingCallback arrays of the requested length.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class PendingCallbackCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new com.google.android.gms.gcm.PendingCallback[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new com.google.android.gms.gcm.PendingCallback(parcel);
    }
}
