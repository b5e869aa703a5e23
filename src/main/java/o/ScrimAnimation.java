/*
 * Carries two longs, a flag, four strings and a Bundle as final fields, writes them as numbered
 * safe-parcel fields 1 through 8, and is recreated through ScrimAnimationCreator.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ScrimAnimation extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ScrimAnimation> CREATOR = new ScrimAnimationCreator();
    public final boolean enabled;
    public final Bundle extras;
    public final String key;
    public final String label;
    public final String source;
    public final String tag;
    public final long timestamp;
    public final long duration;

    /**
     * Parameter order follows the field numbers: timestamp, duration, enabled, key, label, source,
     * extras, tag.
     */
    public ScrimAnimation(long j, long j2, boolean z, String str, String str2, String str3, Bundle bundle, String str4) {
        this.timestamp = j;
        this.duration = j2;
        this.enabled = z;
        this.key = str;
        this.label = str2;
        this.source = str3;
        // The Bundle reference is stored as passed, so later changes to it by the caller show
        // through.
        this.extras = bundle;
        this.tag = str4;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position must reach finishHeader; numbers 1 through 8 must match what
        // ScrimAnimationCreator reads.
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeLong(parcel, 1, this.timestamp);
        ParcelWriter.writeLong(parcel, 2, this.duration);
        ParcelWriter.writeBoolean(parcel, 3, this.enabled);
        ParcelWriter.writeString(parcel, 4, this.key, false);
        ParcelWriter.writeString(parcel, 5, this.label, false);
        ParcelWriter.writeString(parcel, 6, this.source, false);
        ParcelWriter.writeBundle(parcel, 7, this.extras, false);
        ParcelWriter.writeString(parcel, 8, this.tag, false);
        ParcelWriter.finishHeader(parcel, start);
    }
}
