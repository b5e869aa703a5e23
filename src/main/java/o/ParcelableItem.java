/*
 * Holds a name, a value and an int code that can be written to a Parcel, with CREATOR serving as
 * the Parcelable.Creator that rebuilds instances.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableItem extends FragmentStateAdapter$2
{
    public static final Parcelable.Creator<ParcelableItem> CREATOR;
    public int code;
    public String name;
    public String value;
    
    public ParcelableItem() {
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The value returned here is handed back to the closing call after the field writes, so
        // the two calls must stay paired. The fields are numbered 2, 3 and 4, and the code that
        // reads the parcel must expect those numbers.
        final int header = MediaSessionCompat$QueueItem.notify(parcel);
        MediaSessionCompat$QueueItem.INotificationSideChannel(parcel, 2, this.name, false);
        MediaSessionCompat$QueueItem.INotificationSideChannel(parcel, 3, this.value, false);
        MediaSessionCompat$QueueItem.notify(parcel, 4, this.code);
        MediaSessionCompat$QueueItem.cancelAll(parcel, header);
    }
    
    static {
        CREATOR = new ParcelableItemCreator();
    }
    
    public ParcelableItem(final String name, final String value, final int code) {
        this.name = name;
        this.value = value;
        this.code = code;
    }
}
