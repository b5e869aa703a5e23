/*
 * Rebuilds a TwoStringParcelable from a SafeParcel-formatted Parcel. It validates the object
 * header to learn where the object ends, then reads field headers up to that position, taking
 * field 1 as the first string and field 2 as the second and skipping any other id. Fields missing
 * from the parcel stay null, and ensureAtEnd checks that reading stopped at the end.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TwoStringParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new TwoStringParcelable[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                first = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                second = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TwoStringParcelable(first, second);
    }
}
