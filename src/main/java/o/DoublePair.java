/*
 * Holds two doubles and serialises them into a Parcel through MediaSessionCompat$QueueItem
 * helpers, while CREATOR builds instances back from a Parcel.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class DoublePair extends FragmentStateAdapter$2 {
    public static final Parcelable.Creator<DoublePair> CREATOR = new DoublePairCreator();
    public double first;
    public double second;

    public DoublePair() {
    }

    /**
     * The value from notify is passed to cancelAll after both fields are written. first goes under
     * id 2 and second under id 3.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        int start = MediaSessionCompat$QueueItem.notify(parcel);
        MediaSessionCompat$QueueItem.INotificationSideChannel$Default(parcel, 2, this.first);
        MediaSessionCompat$QueueItem.INotificationSideChannel$Default(parcel, 3, this.second);
        MediaSessionCompat$QueueItem.cancelAll(parcel, start);
    }

    public DoublePair(double first, double second) {
        this.first = first;
        this.second = second;
    }
}
