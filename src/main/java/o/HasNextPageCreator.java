/*
 * Rebuilds PhoneMultiFactorData from a safe-parcel Parcel. It reads the object header to find
 * where the object ends, then reads tagged fields one at a time until that position, keeping each
 * value in a local. Fields may arrive in any order: ids 1 to 9 are stored and any other id is
 * skipped. After the loop it checks that reading stopped exactly at the object boundary, then
 * passes the locals to the constructor.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneMultiFactorInfo;

public final class HasNextPageCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute parcel position where this object's data stops, and the loop below
        // runs until the read position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: null, 0 or false.
        String firstString = null;
        String secondString = null;
        long longValue = 0;
        String thirdString = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        PhoneMultiFactorInfo phoneMultiFactorInfo = null;
        String fourthString = null;
        boolean thirdFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                // A repeated id overwrites the earlier value, so the last occurrence wins.
                case 1:
                    phoneMultiFactorInfo = SafeParcelReader.createParcelable(parcel, header, PhoneMultiFactorInfo.CREATOR);
                    break;
                case 2:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    thirdString = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    fourthString = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor's order differs from the id order: id 1 comes first, and the strings for
        // ids 7 and 8 follow the flags for ids 5 and 6.
        return new PhoneMultiFactorData(phoneMultiFactorInfo, firstString, secondString, longValue, firstFlag, secondFlag, thirdString, fourthString, thirdFlag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new PhoneMultiFactorData[size];
    }
}
