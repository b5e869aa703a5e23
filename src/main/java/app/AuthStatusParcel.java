/*
 * Immutable Parcelable that carries a Status, a zze object and two strings. It writes them as
 * numbered fields through ParcelWriter, and AuthStatusParcelCreator builds instances back from a
 * parcel.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.zze;

public final class AuthStatusParcel extends SafeParcelableBase {
    /**
     * Android finds this public static CREATOR field by name when it unparcels a Parcelable, so
     * the field must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<AuthStatusParcel> CREATOR = new AuthStatusParcelCreator();
    private final Status status;
    private final zze authInfo;
    private final String firstValue;
    private final String secondValue;

    public AuthStatusParcel(Status status, zze authInfo, String firstValue, String secondValue) {
        this.status = status;
        this.authInfo = authInfo;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is passed to finishObjectHeader after the last field, so
        // every field write must stay between these two calls. Ids 1 to 4 tag the fields in the
        // written layout.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.status, i, false);
        ParcelWriter.writeParcelable(parcel, 2, this.authInfo, i, false);
        ParcelWriter.writeString(parcel, 3, this.firstValue, false);
        ParcelWriter.writeString(parcel, 4, this.secondValue, false);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public final zze getAuthInfo() {
        return this.authInfo;
    }

    public final Status getStatus() {
        return this.status;
    }

    public final String getFirstValue() {
        return this.firstValue;
    }

    public final String getSecondValue() {
        return this.secondValue;
    }
}
