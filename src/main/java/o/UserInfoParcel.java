/*
 * Holds one user-info record of seven strings and writes it to a Parcel in the SafeParcel layout;
 * the CREATOR field supplies the reader Android uses to unparcel it. The package-private
 * constructor takes the values in the same order as their parcel field ids.
 */
package o;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class UserInfoParcel extends AbstractParcelable {
    public static final Parcelable.Creator<UserInfoParcel> CREATOR = new UserInfoParcelCreator();
    private String displayName;
    private String email;
    private String phoneNumber;
    private String photoUrl;
    private String providerId;
    private String rawUserInfo;
    private String uid;

    public UserInfoParcel() {
    }

    public final Uri getPhotoUrl() {
        // Both null and an empty string give null instead of an empty Uri.
        if (!TextUtils.isEmpty(this.photoUrl)) {
            return Uri.parse(this.photoUrl);
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned by beginHeader must be passed back to finishHeader after all
        // fields are written. Ids 2 to 8 follow the constructor order and id 1 is not used, so the
        // reader must decode the same ids.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 2, this.uid, false);
        ParcelWriter.writeString(parcel, 3, this.displayName, false);
        ParcelWriter.writeString(parcel, 4, this.photoUrl, false);
        ParcelWriter.writeString(parcel, 5, this.email, false);
        ParcelWriter.writeString(parcel, 6, this.providerId, false);
        ParcelWriter.writeString(parcel, 7, this.phoneNumber, false);
        ParcelWriter.writeString(parcel, 8, this.rawUserInfo, false);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }

    UserInfoParcel(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.uid = str;
        this.displayName = str2;
        this.photoUrl = str3;
        this.email = str4;
        this.providerId = str5;
        this.phoneNumber = str6;
        this.rawUserInfo = str7;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    /**
     * providerId is the only field with a setter; the others come only from a constructor.
     */
    public final void setProviderId(String str) {
        this.providerId = str;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getRawUserInfo() {
        return this.rawUserInfo;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getProviderId() {
        return this.providerId;
    }
}
