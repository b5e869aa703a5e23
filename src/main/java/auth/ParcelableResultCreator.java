/*
 * Rebuilds a ParcelableResult from a SafeParcel-encoded Parcel by reading tagged fields until the
 * end offset given by the object header. It then passes them to the constructor in field-id order,
 * 2 through 7.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ParcelableResultCreator implements Parcelable.Creator<ParcelableResult> {
    @Override // android.os.Parcelable.Creator
    public final ParcelableResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ParcelableItem parcelableItem = null;
        String str = null;
        String str2 = null;
        ArrayList<String> arrayList = null;
        boolean z = false;
        boolean z2 = false;
        // Fields may arrive in any order. A field absent from the parcel keeps its default: null
        // for the strings, item and list, and false for the two booleans.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    z2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    parcelableItem = SafeParcelReader.createParcelable(parcel, header, ParcelableItem.CREATOR);
                    break;
                case 7:
                    arrayList = SafeParcelReader.createStringList(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped by their header length, so a parcel with extra
                    // fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableResult(str, z, str2, z2, parcelableItem, arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final ParcelableResult[] newArray(int i) {
        return new ParcelableResult[i];
    }
}
