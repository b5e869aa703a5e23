/*
 * Holds a signed-in user, its extra provider info and its credential, and writes them to a Parcel
 * as three numbered fields. The public constructor derives the extra info and the credential from
 * the user. The package constructor takes all three as given, and CREATOR rebuilds instances from
 * a Parcel.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public final class AuthResultImpl implements com.google.firebase.auth.AuthResult {
    public static final Parcelable.Creator<AuthResultImpl> CREATOR = new AuthResultImplCreator();
    private com.google.firebase.auth.zze credential;
    private FirebaseUserImpl user;
    private AdditionalUserInfoImpl additionalUserInfo;

    @Override
    public final com.google.firebase.auth.AdditionalUserInfo getAdditionalUserInfo() {
        return this.additionalUserInfo;
    }

    @Override
    public final com.google.firebase.auth.AuthCredential getCredential() {
        return this.credential;
    }

    @Override
    public final com.google.firebase.auth.FirebaseUser getUser() {
        return this.user;
    }

    public AuthResultImpl(FirebaseUserImpl firebaseUser) {
        java.util.Objects.requireNonNull(firebaseUser, "null reference");
        this.user = firebaseUser;
        List<? extends UserInfoImpl> list = firebaseUser.userInfos;
        this.additionalUserInfo = null;
        // Scans every provider entry, and each match overwrites the previous one, so when several
        // carry raw user info the last entry with non-empty text wins.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).rawUserInfo)) {
                this.additionalUserInfo = new AdditionalUserInfoImpl(list.get(i).getProviderId(), list.get(i).rawUserInfo, firebaseUser.newUser);
            }
        }
        // No provider had raw info, so the extra info is built from the new-user flag alone; this
        // leaves additionalUserInfo non-null once construction ends.
        if (this.additionalUserInfo == null) {
            this.additionalUserInfo = new AdditionalUserInfoImpl(firebaseUser.newUser);
        }
        this.credential = firebaseUser.credential;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Object header; its length is patched in once the fields are written.
        parcel.writeInt(-45243);
        // Placeholder for the payload length; the position read right after it marks where the
        // fields start.
        parcel.writeInt(0);
        int dataPosition = parcel.dataPosition();
        ParcelWriter.writeParcelable(parcel, 1, this.user, i, false);
        ParcelWriter.writeParcelable(parcel, 2, this.additionalUserInfo, i, false);
        ParcelWriter.writeParcelable(parcel, 3, this.credential, i, false);
        int dataPosition2 = parcel.dataPosition();
        // Steps back over the 4-byte placeholder and writes the byte count of the fields (fields
        // from position 8 to 120 give 112), then resumes at the end so any later write follows
        // this object.
        parcel.setDataPosition(dataPosition - 4);
        parcel.writeInt(dataPosition2 - dataPosition);
        parcel.setDataPosition(dataPosition2);
    }

    AuthResultImpl(FirebaseUserImpl firebaseUser, AdditionalUserInfoImpl additionalUserInfo, com.google.firebase.auth.zze credential) {
        this.user = firebaseUser;
        this.additionalUserInfo = additionalUserInfo;
        this.credential = credential;
    }
}
