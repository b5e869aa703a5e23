/*
 * Carries an immutable name and value string pair, written as safe-parcel fields 1 and 2 and
 * recreated through ScopeUriCreator.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScopeUri extends AbstractSafeParcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ScopeUri> CREATOR = new ScopeUriCreator();
    private final String name;
    private final String value;

    public ScopeUri(String str, String str2) {
        this.name = str;
        this.value = str2;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position must reach finishHeader; field numbers here must match what
        // ScopeUriCreator reads.
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.name, false);
        ParcelWriter.writeString(parcel, 2, this.value, false);
        ParcelWriter.finishHeader(parcel, start);
    }

    public final String getValue() {
        return this.value;
    }

    public final String getName() {
        return this.name;
    }
}
