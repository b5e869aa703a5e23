/*
 * Rebuilds a StringPairParcel from a parcel written in the safe-parcel field format, reading
 * string fields 1 and 2 and skipping the rest.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class Status implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's fields stop in the parcel and bounds the loop below.
        int end = SafeParcelReader.cancel(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.INotificationSideChannel(parcel);
            int fieldId = SafeParcelReader.notify(header);
            // Field 1 fills the first string and field 2 the second; any other id is skipped, and
            // a field that never appears leaves its string null.
            if (fieldId == 1) {
                str = SafeParcelReader.onTransact(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.MediaSessionCompat$ResultReceiverWrapper(parcel, header);
            } else {
                str2 = SafeParcelReader.onTransact(parcel, header);
            }
        }
        SafeParcelReader.read(parcel, end);
        return new StringPairParcel(str, str2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StringPairParcel[i];
    }
}
