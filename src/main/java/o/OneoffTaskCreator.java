/*
 * Parcelable creator that rebuilds OneoffTask objects from a parcel, passing null as the second
 * constructor argument, and makes OneoffTask arrays.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class OneoffTaskCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new com.google.android.gms.gcm.OneoffTask[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new com.google.android.gms.gcm.OneoffTask(parcel, null);
    }
}
