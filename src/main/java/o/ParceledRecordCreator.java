/*
 * Rebuilds a ParceledRecord from a SafeParcel-encoded Parcel by walking the field headers up to
 * the object's end position, collecting three strings and one long.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParceledRecordCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ParceledRecord[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        long j = 0;
        // Fields may arrive in any order: ids 1 to 3 fill the strings, 4 fills the long, and any
        // other id is skipped. A field that is absent keeps null or 0, and a repeated id keeps its
        // last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                str2 = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                str3 = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                j = SafeParcelReader.readLong(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParceledRecord(str, str2, str3, j);
    }
}
