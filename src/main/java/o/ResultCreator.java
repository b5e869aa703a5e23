/*
 * Parcelable creator that rebuilds a ResultData from a safe-parcel stream. It reads tagged fields
 * until the object's end, keeping two ints and a Bundle and skipping unknown ids.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults are used when a field is absent: 0 for both ints and null for the bundle.
        int firstField = 0;
        int secondField = 0;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstField = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                secondField = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        // Throws if reading stopped short of, or ran past, the end offset taken from the object
        // header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResultData(firstField, secondField, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultData[size];
    }
}
