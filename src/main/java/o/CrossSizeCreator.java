/*
 * Rebuilds a CrossSize from a safe-parcel. The object header gives the end position, and fields
 * are then read by id, in whatever order they appear, until that position is reached. Ids 2, 5, 6
 * and 8 are strings, ids 3, 4 and 10 are ints, and ids 7 and 9 are booleans. The collected values
 * go to the CrossSize constructor.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CrossSizeCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        String string2 = null;
        String string6 = null;
        String string5 = null;
        String string8 = null;
        // Field 7 defaults to true when the parcel lacks it; every other field defaults to null,
        // false or zero.
        boolean flag7 = true;
        boolean flag9 = false;
        int int3 = 0;
        int int10 = 0;
        int int4 = 0;
        // Read each field by its id until the end of the object
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 10: {
                    int10 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 9: {
                    flag9 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 8: {
                    string8 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 7: {
                    flag7 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case 6: {
                    string6 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 5: {
                    string5 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 4: {
                    int4 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    int3 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    string2 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                default: {
                    // Skipping unknown ids lets parcels that carry extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        // Fails if reading did not stop exactly at the end position, for example when a field ran
        // past the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the constructor's parameter order, not the order of the field ids.
        return new CrossSize(string2, int3, int4, string5, string6, flag7, string8, flag9, int10);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new CrossSize[n];
    }
}
