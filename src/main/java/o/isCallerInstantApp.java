/*
 * Parcelable.Creator that rebuilds Wrappers from a SafeParcelReader-format parcel. It reads tagged
 * fields until the object's end position, and fields that are absent stay null.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class isCallerInstantApp implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Wrappers[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header; the returned value is the parcel position where this object's
        // fields end.
        int cancel = SafeParcelReader.cancel(parcel);
        String str = null;
        String str2 = null;
        Long l = null;
        String str3 = null;
        Long l2 = null;
        while (parcel.dataPosition() < cancel) {
            // Each field starts with a header, and notify extracts its field id, so the fields may
            // arrive in any order.
            int INotificationSideChannel = SafeParcelReader.INotificationSideChannel(parcel);
            int notify = SafeParcelReader.notify(INotificationSideChannel);
            if (notify == 2) {
                str3 = SafeParcelReader.onTransact(parcel, INotificationSideChannel);
            } else if (notify == 3) {
                str2 = SafeParcelReader.onTransact(parcel, INotificationSideChannel);
            } else if (notify == 4) {
                l = SafeParcelReader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver(parcel, INotificationSideChannel);
            } else if (notify != 5) {
                if (notify != 6) {
                    // Unknown field ids are skipped, so parcels that carry extra fields still
                    // decode.
                    SafeParcelReader.MediaSessionCompat$ResultReceiverWrapper(parcel, INotificationSideChannel);
                } else {
                    l2 = SafeParcelReader.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver(parcel, INotificationSideChannel);
                }
            } else {
                str = SafeParcelReader.onTransact(parcel, INotificationSideChannel);
            }
        }
        SafeParcelReader.read(parcel, cancel);
        // Constructor arguments are fields 2, 3, 4, 5 and 6 in that order; a parcel holding only
        // field 4 yields Wrappers(null, null, l, null, null).
        return new Wrappers(str3, str2, l, str, l2);
    }
}
