/*
 * Parcelable carrying two strings, first and second, which it writes to a Parcel through
 * MediaSessionCompat$QueueItem helpers.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import o.FragmentStateAdapter$2;
import o.MediaSessionCompat$QueueItem;

public final class StringPairParcel extends FragmentStateAdapter$2 {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new StringPairParcelCreator();
    public String first;
    public String second;

    public StringPairParcel() {
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from notify is passed back to cancelAll after both strings, so the two string
        // writes must stay between these calls. The strings go under ids 2 and 3.
        int header = MediaSessionCompat$QueueItem.notify(parcel);
        MediaSessionCompat$QueueItem.INotificationSideChannel(parcel, 2, this.first, false);
        MediaSessionCompat$QueueItem.INotificationSideChannel(parcel, 3, this.second, false);
        MediaSessionCompat$QueueItem.cancelAll(parcel, header);
    }

    public StringPairParcel(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
