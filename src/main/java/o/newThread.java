/*
 * Rebuilds a NamedThreadFactory from a parcel by walking its fields up to the end offset from
 * SafeParcelReader.cancel. The field tagged 2 is kept as a checkCallingOrSelfPermission, and every
 * other header goes to a different SafeParcelReader call.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class newThread implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.cancel(parcel);
        checkCallingOrSelfPermission permission = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.INotificationSideChannel(parcel);
            if (SafeParcelReader.notify(header) != 2) {
                SafeParcelReader.MediaSessionCompat$ResultReceiverWrapper(parcel, header);
            } else {
                permission = SafeParcelReader.INotificationSideChannel(parcel, header, checkCallingOrSelfPermission.CREATOR);
            }
        }
        SafeParcelReader.read(parcel, end);
        // If no field tagged 2 appears, the factory receives null.
        return new NamedThreadFactory(permission);
    }

    @Override
    public final Object[] newArray(int i) {
        return new NamedThreadFactory[i];
    }
}
