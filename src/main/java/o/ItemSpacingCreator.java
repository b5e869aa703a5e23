/*
 * Rebuilds an ItemSpacing from a SafeParcel-encoded Parcel. The object header gives the end
 * offset, and fields are read by id until that point. An id that is missing leaves its value at
 * null or 0.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ItemSpacingCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        String str2 = null;
        int i = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // Field 1 goes into str2, which is the first constructor argument; field 2 is
                    // the second.
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped by size, so a parcel with extra fields still
                    // decodes.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset, and throws if it overran.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ItemSpacing(str2, str, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ItemSpacing[i];
    }
}
