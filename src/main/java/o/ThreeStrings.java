/*
 * Immutable holder of three strings that travels as a SafeParcel. writeToParcel stores them as
 * fields 1, 2 and 3 in constructor order, and CREATOR reads them back. The getters return the
 * fields unchanged.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThreeStrings extends AbstractParcelable {
    public static final Parcelable.Creator<ThreeStrings> CREATOR = new ThreeStringsCreator();
    private final String first;
    private final String second;
    private final String third;

    public ThreeStrings(String str, String str2, String str3) {
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position returned here must be passed to finishObject, which closes the object
        // begun at that point.
        int start = ParcelWriter.beginObject(parcel);
        // Field ids must match the ones the creator reads. Reordering or renumbering them breaks
        // decoding.
        ParcelWriter.writeString(parcel, 1, this.first, false);
        ParcelWriter.writeString(parcel, 2, this.second, false);
        ParcelWriter.writeString(parcel, 3, this.third, false);
        ParcelWriter.finishObject(parcel, start);
    }

    public final String getThird() {
        return this.third;
    }

    public final String getSecond() {
        return this.second;
    }

    public final String getFirst() {
        return this.first;
    }
}
