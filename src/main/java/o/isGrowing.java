/*
 * Reads a safe-parcel record into an addAdditionalAnimatorProvider. It walks fields up to the
 * record's end, keeps a string list from field 1 and a string from field 2, skips the others, and
 * builds the object from what it found.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class isGrowing implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        // The record's end position bounds the loop.
        int cancel = SafeParcelReader.cancel(parcel);
        ArrayList<String> list = null;
        while (parcel.dataPosition() < cancel) {
            int i = SafeParcelReader.INotificationSideChannel(parcel);
            int notify = SafeParcelReader.notify(i);
            if (notify == 1) {
                list = SafeParcelReader.RemoteActionCompatParcelizer(parcel, i);
            } else if (notify != 2) {
                // Fields with other ids are skipped, so the loop moves past them.
                SafeParcelReader.MediaSessionCompat$ResultReceiverWrapper(parcel, i);
            } else {
                str = SafeParcelReader.onTransact(parcel, i);
            }
        }
        // Called after the loop with the end position; fields that were absent stay null in the
        // result.
        SafeParcelReader.read(parcel, cancel);
        return new addAdditionalAnimatorProvider(list, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new addAdditionalAnimatorProvider[i];
    }
}
