/*
 * Rebuilds an ObjectWrapper from a Parcel in the SafeParcel format, reading two strings, a long
 * and a boolean. newArray supplies typed arrays for the Parcelable machinery.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ObjectWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int origin, endOfParcel, size;
        // The header check returns the end position of this object; fields are read until the
        // parcel reaches it.
        origin = SafeParcelReader.validateObjectHeader(parcel);
        String errorCodeName = null;
        String secondString = null;
        long extractNumber = 0;
        boolean active = false;
        while (parcel.dataPosition() < origin) {
            size = SafeParcelReader.readHeader(parcel);
            endOfParcel = SafeParcelReader.getFieldId(size);
            // Field ids 2 and 3 are strings, 4 is a long and 5 is a boolean; any other id is
            // skipped. Fields that never appear keep null, 0 or false.
            if (endOfParcel != 2) {
                if (endOfParcel != 3) {
                    if (endOfParcel != 4) {
                        if (endOfParcel != 5) {
                            SafeParcelReader.skipUnknownField(parcel, size);
                        } else {
                            active = SafeParcelReader.readBoolean(parcel, size);
                        }
                    } else {
                        extractNumber = SafeParcelReader.readLong(parcel, size);
                    }
                } else {
                    secondString = SafeParcelReader.createString(parcel, size);
                }
            } else {
                errorCodeName = SafeParcelReader.createString(parcel, size);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, origin);
        return new ObjectWrapper(errorCodeName, secondString, extractNumber, active);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ObjectWrapper[size];
    }
}
