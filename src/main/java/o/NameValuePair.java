/*
 * Immutable pair of two strings written to a Parcel through ParcelWriter, with the name as field 1
 * and the value as field 2; CREATOR is the read side.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class NameValuePair extends AbstractParcelable {
    public static final Parcelable.Creator<NameValuePair> CREATOR = new NameValuePairCreator();
    private final String name;
    private final String value;

    public NameValuePair(String str, String str2) {
        this.name = str;
        this.value = str2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.name, false);
        ParcelWriter.writeString(parcel, 2, this.value, false);
        // finishHeader gets the value beginHeader returned, so the two calls must bracket the
        // field writes.
        ParcelWriter.finishHeader(parcel, header);
    }

    public final String getValue() {
        return this.value;
    }

    public final String getName() {
        return this.name;
    }
}
