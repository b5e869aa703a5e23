/*
 * Rebuilds a ScopesResult from a Parcel by reading tagged fields up to a bound, then passing three
 * ints and a Scope array to its constructor; newArray supplies the typed array that Parcelable
 * needs.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopesResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.cancel(parcel);
        int first = 0;
        int second = 0;
        int third = 0;
        Scope[] scopes = null;

        // Fields may arrive in any order; each header's field id picks the target, and fields that
        // never appear keep 0 or null.
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.INotificationSideChannel(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.MediaMetadataCompat(parcel, header);
                    break;
                case 2:
                    second = SafeParcelReader.MediaMetadataCompat(parcel, header);
                    break;
                case 3:
                    third = SafeParcelReader.MediaMetadataCompat(parcel, header);
                    break;
                case 4:
                    scopes = SafeParcelReader.cancelAll(parcel, header, Scope.CREATOR);
                    break;
                // Ids other than 1 to 4 are handed to this call with their header instead of being
                // stored.
                default:
                    SafeParcelReader.MediaSessionCompat$ResultReceiverWrapper(parcel, header);
            }
        }

        SafeParcelReader.read(parcel, end);
        return new ScopesResult(first, second, third, scopes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ScopesResult[size];
    }
}
