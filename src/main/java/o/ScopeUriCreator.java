/*
 * Rebuilds a ScopeUri from a SafeParcelable parcel by validating the header, then reading fields
 * until the recorded end. Fields 1 and 2 are strings passed to the constructor in that order, and
 * any other field id is skipped.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeUriCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field absent from the parcel leaves its string null in the result.
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's recorded end, so a malformed length
        // fails here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ScopeUri(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ScopeUri[i];
    }
}
