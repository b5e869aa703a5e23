/*
 * Rebuilds a StringTripleParcelable from a safe-parcel encoded Parcel, reading field ids 1, 2 and
 * 3 as strings in any order and skipping other fields. newArray supplies typed arrays of the same
 * class.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelCreator implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(final int n) {
        return new StringTripleParcelable[n];
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        // The header check returns the end position, and reading stops there; any field absent
        // from the parcel stays null.
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 3: {
                    third = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 2: {
                    second = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 1: {
                    first = SafeParcelReader.createString(parcel, header);
                    continue;
                }
            }
        }
        // Fails if the read position does not land exactly on that end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringTripleParcelable(first, second, third);
    }
}
