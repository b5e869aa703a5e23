/*
 * Carries two strings as a Parcelable, writing them under ids 1 and 2 inside one object header;
 * CREATOR builds instances back from a parcel.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class PagePairParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PagePairParcel> CREATOR = new PagePairParcelCreator();
    private final String first;
    private final String second;

    public PagePairParcel(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader needs this start position and must come after both writes, so that
        // the header encloses them.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.first, false);
        SafeParcelWriter.writeString(parcel, 2, this.second, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public final String getSecond() {
        return this.second;
    }

    public final String getFirst() {
        return this.first;
    }
}
