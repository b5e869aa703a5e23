/*
 * Immutable holder of three strings that can be written to a Parcel; the getters return the fields
 * unchanged.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTriple extends FragmentStateAdapter$2 {
    public static final Parcelable.Creator<ParcelableTriple> CREATOR = new UnsupportedApiCallException();
    private final String first;
    private final String second;
    private final String third;

    public ParcelableTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header position returned here is passed to the closing call below, so all three
        // writes sit between those two calls.
        int header = MediaSessionCompat$QueueItem.notify(parcel);
        // Ids 1, 2 and 3 tag first, second and third in the written data.
        MediaSessionCompat$QueueItem.INotificationSideChannel(parcel, 1, this.first, false);
        MediaSessionCompat$QueueItem.INotificationSideChannel(parcel, 2, this.second, false);
        MediaSessionCompat$QueueItem.INotificationSideChannel(parcel, 3, this.third, false);
        MediaSessionCompat$QueueItem.cancelAll(parcel, header);
    }

    public final String first() {
        return this.first;
    }

    public final String second() {
        return this.second;
    }

    public final String third() {
        return this.third;
    }
}
