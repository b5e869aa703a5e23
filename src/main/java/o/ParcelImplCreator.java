/*
 * Rebuilds ParcelImpl objects from a SafeParcelReader-encoded parcel. The object header gives the
 * end position, each field header carries one of eight known ids, and values are collected into
 * locals before one constructor call. Fields may come in any order or be absent, and an absent
 * field keeps its zero or null default.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelImplCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every slot null, as Parcelable.Creator
        // requires.
        return new ParcelImpl[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute parcel position where this object's
        // data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        int i2 = 0;
        int i3 = 0;
        long j = 0;
        long j2 = 0;
        int i4 = 0;
        // Reads one field per loop until the end position; if an id repeats, the later value
        // overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids 1, 2, 3 and 8 are ints, 4 and 5 are longs, and 6 and 7 are strings.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    i3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    j = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    j2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    i4 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so fields this code does not
                    // know about don't break parsing.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the end position, instead of returning a
        // misread object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 1 through 8 in order.
        return new ParcelImpl(i, i2, i3, j, j2, str, str2, i4);
    }
}
