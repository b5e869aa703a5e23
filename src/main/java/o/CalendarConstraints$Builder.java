/*
 * Holds five strings and two getRevealInfo values and writes them into an Android Parcel as
 * numbered fields. writeToParcel opens a block, writes the strings under ids 2 to 6 and the
 * getRevealInfo values under ids 7 and 8, then closes the block with the value the opening call
 * returned. The static CREATOR is a MaterialResources instance.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class CalendarConstraints$Builder extends FragmentStateAdapter$2
{
    public static final Parcelable.Creator<CalendarConstraints$Builder> CREATOR;
    public String uri;
    public String name;
    public String token;
    public String secret;
    public String label;
    public getRevealInfo callback;
    public getRevealInfo extras;
    
    public CalendarConstraints$Builder() {
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The value kept in notify is handed back to the closing cancelAll call, so every field
        // write has to stay between these two calls.
        final int notify = MediaSessionCompat$QueueItem.notify(parcel);
        MediaSessionCompat$QueueItem.INotificationSideChannel(parcel, 2, this.name, false);
        MediaSessionCompat$QueueItem.INotificationSideChannel(parcel, 3, this.token, false);
        MediaSessionCompat$QueueItem.INotificationSideChannel(parcel, 4, this.secret, false);
        MediaSessionCompat$QueueItem.INotificationSideChannel(parcel, 5, this.label, false);
        MediaSessionCompat$QueueItem.INotificationSideChannel(parcel, 6, this.uri, false);
        // The caller's flags n are passed on only for the two nested getRevealInfo values, and uri
        // takes id 6 although it is declared first.
        MediaSessionCompat$QueueItem.cancelAll(parcel, 7, this.callback, n, false);
        MediaSessionCompat$QueueItem.cancelAll(parcel, 8, this.extras, n, false);
        MediaSessionCompat$QueueItem.cancelAll(parcel, notify);
    }
    
    public CalendarConstraints$Builder(final String name, final String token, final String secret, final String label, final String uri, final getRevealInfo callback, final getRevealInfo extras) {
        this.name = name;
        this.token = token;
        this.secret = secret;
        this.label = label;
        this.uri = uri;
        this.callback = callback;
        this.extras = extras;
    }
    
    static {
        CREATOR = new MaterialResources();
    }
}
