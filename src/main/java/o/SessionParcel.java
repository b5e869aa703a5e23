/*
 * Holds five strings, a timeout and three flags as a Parcelable with final fields. The constructor
 * takes them in the same order as the ids 1 to 9 used by writeToParcel, which frames them in one
 * object header. CREATOR reads them back, and eight of the nine values have getters.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SessionParcel> CREATOR = new SessionParcelCreator();
    private final String code;
    private final long timeoutMillis;
    private final String tenantId;
    private final boolean autoRetrieve;
    private final boolean verified;
    private final String phoneNumber;
    private final boolean resendEnabled;
    private final String verificationId;
    private final String sessionToken;

    /**
     * The arguments follow the wire id order rather than the field declaration order; a new field
     * needs a new id both here and in writeToParcel.
     */
    public SessionParcel(String verificationId, String phoneNumber, String code, long timeoutMillis,
                         boolean autoRetrieve, boolean resendEnabled, String tenantId, String sessionToken,
                         boolean verified) {
        this.verificationId = verificationId;
        this.phoneNumber = phoneNumber;
        this.code = code;
        this.timeoutMillis = timeoutMillis;
        this.autoRetrieve = autoRetrieve;
        this.resendEnabled = resendEnabled;
        this.tenantId = tenantId;
        this.sessionToken = sessionToken;
        this.verified = verified;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every write between here and finishObjectHeader lands inside the object that this start
        // position opens and that call closes.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.verificationId, false);
        SafeParcelWriter.writeString(parcel, 2, this.phoneNumber, false);
        SafeParcelWriter.writeString(parcel, 3, this.code, false);
        // The long is written under id 4 in every case, so a timeout of 0 is written like any
        // other value.
        SafeParcelWriter.writeLong(parcel, 4, this.timeoutMillis);
        SafeParcelWriter.writeBoolean(parcel, 5, this.autoRetrieve);
        SafeParcelWriter.writeBoolean(parcel, 6, this.resendEnabled);
        SafeParcelWriter.writeString(parcel, 7, this.tenantId, false);
        SafeParcelWriter.writeString(parcel, 8, this.sessionToken, false);
        SafeParcelWriter.writeBoolean(parcel, 9, this.verified);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public final String getVerificationId() {
        return this.verificationId;
    }

    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public final String getSessionToken() {
        return this.sessionToken;
    }

    public final String getTenantId() {
        return this.tenantId;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getCode() {
        return this.code;
    }

    public final boolean isAutoRetrieve() {
        return this.autoRetrieve;
    }

    public final boolean isVerified() {
        return this.verified;
    }
}
