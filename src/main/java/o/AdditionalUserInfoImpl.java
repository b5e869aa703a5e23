/*
 * Holds a sign-in provider ID, a raw user-info string, a profile map parsed from that string and a
 * new-user flag, and exposes them through the AdditionalUserInfo getters. One constructor
 * validates its input and builds the full record. The other sets only the flag and leaves every
 * other field null. writeToParcel writes the ID, the raw string and the flag, but not the profile.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Map;

public final class AdditionalUserInfoImpl implements com.google.firebase.auth.AdditionalUserInfo {
    /**
     * Chooses the profile key from the provider: github.com reads login, twitter.com reads
     * screen_name, and any other provider returns null. An instance built with only the flag has a
     * null provider ID, so both checks fail and its null profile is never read.
     */
    @Override // com.google.firebase.auth.AdditionalUserInfo
    public final String getUsername() {
        if ("github.com".equals(this.providerId)) {
            return (String) this.profile.get("login");
        }
        if ("twitter.com".equals(this.providerId)) {
            return (String) this.profile.get("screen_name");
        }
        return null;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // object header followed by a length placeholder that is filled in at the end
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        int dataPosition = parcel.dataPosition();
        ParcelWriter.writeString(parcel, 1, this.providerId, false);
        ParcelWriter.writeString(parcel, 2, this.rawUserInfo, false);
        int isNewUser = this.isNewUser ? 1 : 0;
        // header of field 3 with a 4-byte payload
        parcel.writeInt(262147);
        parcel.writeInt(isNewUser);
        int endPosition = parcel.dataPosition();
        // Moves back to the placeholder written before the body and overwrites it with the body
        // size, so a 40-byte body writes 40. It then returns to the end so later writes append.
        parcel.setDataPosition(dataPosition - 4);
        parcel.writeInt(endPosition - dataPosition);
        parcel.setDataPosition(endPosition);
    }

    private final String providerId;
    private final String rawUserInfo;
    private final Map<String, Object> profile;
    private final boolean isNewUser;

    public static final Parcelable.Creator<AdditionalUserInfoImpl> CREATOR = new AdditionalUserInfoImplCreator();

    public AdditionalUserInfoImpl(String providerId, String rawUserInfo, boolean isNewUser) {
        if (TextUtils.isEmpty(providerId)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        if (TextUtils.isEmpty(rawUserInfo)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        this.providerId = providerId;
        this.rawUserInfo = rawUserInfo;
        // The profile is derived once, from the validated raw string, and never changes after
        // construction.
        this.profile = ProfileParser.parse(this.rawUserInfo);
        this.isNewUser = isNewUser;
    }

    public AdditionalUserInfoImpl(boolean isNewUser) {
        this.isNewUser = isNewUser;
        this.rawUserInfo = null;
        this.providerId = null;
        this.profile = null;
    }

    @Override // com.google.firebase.auth.AdditionalUserInfo
    public final Map<String, Object> getProfile() {
        return this.profile;
    }

    @Override // com.google.firebase.auth.AdditionalUserInfo
    public final String getProviderId() {
        return this.providerId;
    }

    @Override // com.google.firebase.auth.AdditionalUserInfo
    public final boolean isNewUser() {
        return this.isNewUser;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
