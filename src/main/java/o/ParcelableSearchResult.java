/*
 * Holds a search-style result: a header, a title and a subtitle, plus arrays of actions, extras,
 * tags and items. All fields are public and mutable. writeToParcel writes each one as a numbered
 * field between an opening and a closing call, and CREATOR supplies the Parcelable factory.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSearchResult extends FragmentStateAdapter$2 {
    public static final Parcelable.Creator<ParcelableSearchResult> CREATOR = new updateMeasureState();
    public getCompatElevation header;
    public String title;
    public String subtitle;
    public FloatingActionButton$OnVisibilityChangedListener[] actions;
    public calculateOverlayAlpha[] extras;
    public String[] tags;
    public onLayoutDirectionChanged[] items;

    public ParcelableSearchResult() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is passed back to cancelAll(parcel, start) at the end, so the
        // two calls bracket every field write.
        int start = MediaSessionCompat$QueueItem.notify(parcel);
        // Field numbers run from 2 to 8 in declaration order, and changing one changes the layout
        // written to the parcel.
        MediaSessionCompat$QueueItem.cancelAll(parcel, 2, header, flags, false);
        MediaSessionCompat$QueueItem.INotificationSideChannel(parcel, 3, title, false);
        MediaSessionCompat$QueueItem.INotificationSideChannel(parcel, 4, subtitle, false);
        MediaSessionCompat$QueueItem.cancel(parcel, 5, actions, flags, false);
        MediaSessionCompat$QueueItem.cancel(parcel, 6, extras, flags, false);
        MediaSessionCompat$QueueItem.INotificationSideChannel$Default(parcel, 7, tags, false);
        MediaSessionCompat$QueueItem.cancel(parcel, 8, items, flags, false);
        MediaSessionCompat$QueueItem.cancelAll(parcel, start);
    }

    public ParcelableSearchResult(getCompatElevation header, String title, String subtitle, FloatingActionButton$OnVisibilityChangedListener[] actions, calculateOverlayAlpha[] extras, String[] tags, onLayoutDirectionChanged[] items) {
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.actions = actions;
        this.extras = extras;
        this.tags = tags;
        this.items = items;
    }
}
