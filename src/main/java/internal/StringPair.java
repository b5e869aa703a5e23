/*
 * Parcelable pair of an origin string and a name string. writeToParcel writes origin as field 1
 * and name as field 2 between ParcelWriter's header calls, and CREATOR is the factory the platform
 * uses to rebuild it.
 */
package internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPair extends AbstractParcelable {
    public static final Parcelable.Creator<StringPair> CREATOR;
    private final String name;
    private final String origin;

    /**
     * Argument order is origin first, then name.
     */
    public StringPair(String str, String str2) {
        this.origin = str;
        this.name = str2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.origin, false);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.finishHeader(parcel, header);
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final String getName() {
        return this.name;
    }

    static {
        CREATOR = new StringPairCreator();
    }
}
