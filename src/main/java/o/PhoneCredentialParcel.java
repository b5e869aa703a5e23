/*
 * Carries a Firebase PhoneAuthCredential together with a string through an Android Parcel.
 * writeToParcel stores them as fields 1 and 2 inside an object header, and getCredential hands the
 * credential back.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.PhoneAuthCredential;

public final class PhoneCredentialParcel extends AbstractParcelable {
    public static final Parcelable.Creator<PhoneCredentialParcel> CREATOR = new PhoneCredentialParcelCreator();
    private final PhoneAuthCredential credential;
    private final String value;

    public PhoneCredentialParcel(PhoneAuthCredential phoneAuthCredential, String str) {
        this.credential = phoneAuthCredential;
        this.value = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be passed to finishObjectHeader after both fields are
        // written.
        int header = SharedUtils.beginObjectHeader(parcel);
        SharedUtils.writeParcelable(parcel, 1, this.credential, i, false);
        SharedUtils.writeString(parcel, 2, this.value, false);
        SharedUtils.finishObjectHeader(parcel, header);
    }

    public final PhoneAuthCredential getCredential() {
        return this.credential;
    }
}
