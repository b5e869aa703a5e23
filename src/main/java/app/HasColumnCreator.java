/*
 * Rebuilds a ColumnEntry from a SafeParcel. It first reads the object header to learn where the
 * object ends, then walks the field headers up to that point. Field 1 becomes the column name,
 * field 2 the column type, and any other id is skipped. Finally it checks that reading stopped
 * exactly at the end.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class HasColumnCreator implements Parcelable.Creator<ColumnEntry> {
    @Override
    public final ColumnEntry createFromParcel(Parcel parcel) {
        int readCount = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel stays null and is passed to ColumnEntry as null; if an
        // id appears twice, the later value wins.
        String columnName = null;
        String columnType = null;

        while (parcel.dataPosition() < readCount) {
            int readId = SafeParcelReader.readHeader(parcel);
            int readCase = SafeParcelReader.getFieldId(readId);
            if (readCase != 1) {
                if (readCase != 2) {
                    SafeParcelReader.skipUnknownField(parcel, readId);
                } else {
                    columnType = SafeParcelReader.createString(parcel, readId);
                }
            } else {
                columnName = SafeParcelReader.createString(parcel, readId);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, readCount);
        return new ColumnEntry(columnName, columnType);
    }

    @Override
    public final ColumnEntry[] newArray(int size) {
        return new ColumnEntry[size];
    }
}
