/*
 * Holds one account's profile, token and timestamp fields, with setters that return the same
 * object so calls can be chained. Both constructors set userInfoList to a new or copied
 * UserInfoList, and setUserInfos replaces it the same way rather than leaving it unset.
 * writeToParcel flattens every field under a numbered id, and CREATOR, an AccountInfoCreator, is
 * the Parcelable factory for this type.
 */
package app;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class AccountInfo extends AbstractParcelable {

    public static final Parcelable.Creator<AccountInfo> CREATOR =
            new AccountInfoCreator();

    private String providerId;
    private String localId;
    private boolean isAnonymous;
    private String displayName;
    private String photoUrl;
    private UserInfoList userInfoList;
    private String idToken;
    private String refreshToken;
    private long creationTimestamp;
    private long lastSignInTimestamp;
    private boolean isNewUser;
    private com.google.firebase.auth.zze metadata;
    private List<EnrollmentInfo> enrollmentInfos;

    /**
     * Starts with an empty UserInfoList, but enrollmentInfos stays null here, unlike in the full
     * constructor, so getEnrollmentInfos returns null for objects built this way.
     */
    public AccountInfo() {
        userInfoList = new UserInfoList();
    }

    /**
     * Builds a new UserInfoList and adds every element of the argument to it, so later changes to
     * the caller's list are not seen, though the elements themselves are shared.
     */
    public final AccountInfo setUserInfos(List<UserInfoParcel> userInfoList) {
        Preconditions.Default.checkNotNull(userInfoList);
        this.userInfoList = new UserInfoList();
        this.userInfoList.getList().addAll(userInfoList);
        return this;
    }

    public final Uri getPhotoUri() {
        // TextUtils.isEmpty is true for both null and "", so either gives a null Uri; any other
        // string is parsed as given, with no further check here.
        if (!TextUtils.isEmpty(photoUrl)) {
            return Uri.parse(photoUrl);
        }

        return null;
    }

    /**
     * Returns what getList gives back, with no copy made here.
     */
    public final List<UserInfoParcel> getUserInfos() {
        return userInfoList.getList();
    }

    public final AccountInfo setIdToken(String idToken) {
        Preconditions.Default.checkNotNull(idToken);
        this.idToken = idToken;
        return this;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link Parcelable#PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // The start position from beginObjectHeader must be passed to finishObjectHeader after the
        // last field, so every field write belongs between these two calls.
        int start = ParcelWriter.beginObjectHeader(dest);
        // Field ids run from 2 to 14 in declaration order; a field is identified by the id written
        // with it, so the ids must keep matching what the reading side expects.
        ParcelWriter.writeString(dest, 2, providerId, false);
        ParcelWriter.writeString(dest, 3, localId, false);
        ParcelWriter.writeBoolean(dest, 4, isAnonymous);
        ParcelWriter.writeString(dest, 5, displayName, false);
        ParcelWriter.writeString(dest, 6, photoUrl, false);
        // The incoming flags are passed on to nested parcelables: userInfoList and metadata go
        // through writeParcelable, and enrollmentInfos goes through writeTypedList.
        ParcelWriter.writeParcelable(dest, 7, userInfoList, flags, false);
        ParcelWriter.writeString(dest, 8, idToken, false);
        ParcelWriter.writeString(dest, 9, refreshToken, false);
        ParcelWriter.writeLong(dest, 10, creationTimestamp);
        ParcelWriter.writeLong(dest, 11, lastSignInTimestamp);
        ParcelWriter.writeBoolean(dest, 12, isNewUser);
        ParcelWriter.writeParcelable(dest, 13, metadata, flags, false);
        ParcelWriter.writeTypedList(dest, 14, enrollmentInfos, false);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    public AccountInfo(String providerId, String localId, boolean isAnonymous,
            String displayName, String photoUrl, UserInfoList userInfoList, String idToken,
            String refreshToken, long creationTimestamp, long lastSignInTimestamp, boolean isNewUser,
            com.google.firebase.auth.zze metadata, List<EnrollmentInfo> enrollmentInfos) {
        this.providerId = providerId;
        this.localId = localId;
        this.isAnonymous = isAnonymous;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        // A non-null list is copied through UserInfoList.copyOf, and null becomes an empty
        // UserInfoList.
        this.userInfoList = (userInfoList != null) ? UserInfoList.copyOf(userInfoList) :
                new UserInfoList();
        this.idToken = idToken;
        this.refreshToken = refreshToken;
        this.creationTimestamp = creationTimestamp;
        this.lastSignInTimestamp = lastSignInTimestamp;
        this.isNewUser = isNewUser;
        this.metadata = metadata;
        // enrollmentInfos is kept by reference rather than copied, so changes to the caller's list
        // show up here; null becomes an empty ArrayList.
        this.enrollmentInfos = (enrollmentInfos != null) ? enrollmentInfos : new ArrayList<>();
    }

    public final String getProviderId() {
        return providerId;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final AccountInfo setLocalId(String localId) {
        this.localId = localId;
        return this;
    }

    public final List<EnrollmentInfo> getEnrollmentInfos() {
        return enrollmentInfos;
    }

    public final long getLastSignInTimestamp() {
        return lastSignInTimestamp;
    }

    public final long getCreationTimestamp() {
        return creationTimestamp;
    }

    public final AccountInfo setMetadata(com.google.firebase.auth.zze metadata) {
        this.metadata = metadata;
        return this;
    }

    public final boolean isAnonymous() {
        return isAnonymous;
    }

    public final String getLocalId() {
        return localId;
    }

    public final AccountInfo setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
        return this;
    }

    public final AccountInfo setNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
        return this;
    }

    public final boolean isNewUser() {
        return isNewUser;
    }

    public final UserInfoList getUserInfoList() {
        return userInfoList;
    }

    public final AccountInfo setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public final com.google.firebase.auth.zze getMetadata() {
        return metadata;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }
}
