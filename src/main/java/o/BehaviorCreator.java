/*
 * Rebuilds a ParcelableInfo from a safe-parcel encoded Parcel. createFromParcel reads the object
 * header to learn where the payload ends, then reads tagged fields in any order up to that point,
 * filling one int and three strings before calling the constructor. newArray supplies typed arrays
 * for the Parcelable machinery.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BehaviorCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ParcelableInfo[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute data position where this object's fields stop, and the loop keeps
        // reading field headers until the position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                intValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                firstString = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                secondString = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                thirdString = SafeParcelReader.createString(parcel, header);
            }
        }
        // Confirms reading stopped exactly at end, so a field length that overran the object fails
        // here instead of yielding a partial result.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableInfo(intValue, firstString, secondString, thirdString);
    }
}
