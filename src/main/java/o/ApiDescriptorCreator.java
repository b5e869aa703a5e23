/*
 * Rebuilds an ApiDescriptor from a Parcel in the safe-parcel layout. It reads field headers up to
 * the end position given by the object header. Ids 1, 2 and 3 fill the three strings, which go to
 * the constructor in id order, and any other id is skipped.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ApiDescriptorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String third = null;
        String second = null;
        String first = null;
        // Fields may arrive in any order; an id that never appears leaves its string null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                first = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                second = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                third = SafeParcelReader.createString(parcel, header);
            }
        }
        // Fails if reading did not stop exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ApiDescriptor(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ApiDescriptor[size];
    }
}
