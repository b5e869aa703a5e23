/*
 * Rebuilds a ParcelableRecord from a SafeParcel-encoded Parcel. It reads the object header to
 * learn where the object ends, then loops over field headers and reads two longs, a boolean, four
 * strings and a bundle by field id. It finally checks that the parcel position sits exactly at
 * that end.
 */
package app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScrimAnimationDurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: false, zero and null.
        boolean z = false;
        long j = 0;
        long j2 = j;
        String str = null;
        String str2 = str;
        String str3 = str2;
        Bundle bundle = null;
        String str4 = null;
        // Fields may arrive in any order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    j = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    j2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 8:
                    str4 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so parcels that carry extra fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor arguments follow field ids 1 through 8 in order.
        return new ParcelableRecord(j, j2, z, str, str2, str3, bundle, str4);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableRecord[i];
    }
}
