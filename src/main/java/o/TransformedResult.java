/*
 * Parcelable creator that rebuilds a ResultCallbacks from a SafeParcel-encoded Parcel, reading two
 * string fields by field id and skipping every other id.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TransformedResult implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Validates the object header and returns the absolute parcel position where this object's
        // data ends; the loop below reads fields until it reaches that position.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            final int i = SafeParcelReader.readHeader(parcel);
            // Ids 1 and 2 fill the two strings, and a field missing from the parcel leaves its
            // value null; skipping any other id lets parsing continue past fields this creator
            // does not know.
            switch (SafeParcelReader.getFieldId(i)) {
                case 1: {
                    first = SafeParcelReader.createString(parcel, i);
                    continue;
                }
                case 2: {
                    second = SafeParcelReader.createString(parcel, i);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, i);
                    continue;
                }
            }
        }
        // Throws when reading did not stop exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResultCallbacks(first, second);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new ResultCallbacks[n];
    }
}
