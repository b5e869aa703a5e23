/*
 * Rebuilds a StringPairParcel by reading field headers up to the end offset from
 * SafeParcelReader.cancel, filling two strings and a flag by field id, then calling the
 * constructor.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's fields stop; the loop reads headers only while below it.
        int end = SafeParcelReader.cancel(parcel);
        String first = null;
        boolean flag = false;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 1:
                    first = SafeParcelReader.onTransact(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.onTransact(parcel, header);
                    break;
                case 3:
                    // The int is read only after this call returns; any nonzero value gives true.
                    SafeParcelReader.cancelAll(parcel, header, 4);
                    flag = parcel.readInt() != 0;
                    break;
                default:
                    // Ids other than 1 to 3 go to this call; fields absent from the parcel keep
                    // null strings and false.
                    SafeParcelReader.MediaSessionCompat$ResultReceiverWrapper(parcel, header);
                    break;
            }
        }
        SafeParcelReader.read(parcel, end);
        return new StringPairParcel(first, second, flag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new StringPairParcel[size];
    }
}
