/*
 * A Parcelable that pairs a string value with a PhoneAuthCredential. writeToParcel writes them as
 * fields 1 and 2 inside an object header, and CREATOR, a DataBuffer, is the registered
 * Parcelable.Creator.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.PhoneAuthCredential;

public final class BitmapTeleporter extends AbstractParcelable {
    public static final Parcelable.Creator<BitmapTeleporter> CREATOR = new DataBuffer();
    private final String value;
    private final PhoneAuthCredential credential;

    public BitmapTeleporter(String str, PhoneAuthCredential phoneAuthCredential) {
        this.value = str;
        this.credential = phoneAuthCredential;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned header position is passed to finishObjectHeader after both fields are
        // written, so every field write must stay between those two calls.
        int header = MediaSessionCompat$QueueItem.beginObjectHeader(parcel);
        MediaSessionCompat$QueueItem.writeString(parcel, 1, getValue(), false);
        // The parcel flags i are passed on to the credential's own write.
        MediaSessionCompat$QueueItem.writeParcelable(parcel, 2, this.credential, i, false);
        MediaSessionCompat$QueueItem.finishObjectHeader(parcel, header);
    }

    public final String getValue() {
        return this.value;
    }

    public final PhoneAuthCredential getCredential() {
        return this.credential;
    }
}
