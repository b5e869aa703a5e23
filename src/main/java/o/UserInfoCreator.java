/*
 * Rebuilds UserInfoImpl objects from a Parcel by reading id-tagged fields until the end of the
 * object header. Ids 1 to 8 fill seven strings and one boolean. Unknown ids are skipped, so extra
 * fields from a writer do not stop the read. A field that never appears stays null or false.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UserInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Gives the absolute position where this object's fields end; the loop below reads up to
        // that point and not past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        boolean z = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) readInt) {
                case 1:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    // Ids do not follow constructor order: ids 3, 4 and 5 feed the fifth, fourth
                    // and third string arguments.
                    str5 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    str4 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    str3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    str6 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    SafeParcelReader.cancelAll(parcel, readInt, 4);
                    // The boolean is stored as a 4-byte int, and any nonzero value reads as true.
                    z = parcel.readInt() != 0;
                    break;
                case '\b':
                    str7 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UserInfoImpl(str, str2, str3, str4, str5, str6, z, str7);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new UserInfoImpl[i];
    }
}
