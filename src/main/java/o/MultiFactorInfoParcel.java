/*
 * Carries a phone multi-factor entry and eight related values as a Parcelable with final fields.
 * The constructor takes the values in the same order as the ids 1 to 9 that writeToParcel writes
 * them under, inside one object header. CREATOR rebuilds instances from a parcel, and the getters
 * return the stored values.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.PhoneMultiFactorInfo;

public final class MultiFactorInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MultiFactorInfoParcel> CREATOR = new MultiFactorInfoParcelCreator();
    private final PhoneMultiFactorInfo info;
    private final String displayName;
    private final boolean resendEnabled;
    private final String language;
    private final boolean autoRetry;
    private final boolean verified;
    private final long timeoutMillis;
    private final String tenantId;
    private final String sessionId;

    /**
     * The parameter order follows the wire ids, not the field declaration order; keep the two in
     * step when adding a value.
     */
    public MultiFactorInfoParcel(PhoneMultiFactorInfo phoneMultiFactorInfo, String sessionId, String displayName,
                                 long timeoutMillis, boolean autoRetry, boolean verified, String tenantId,
                                 String language, boolean resendEnabled) {
        this.info = phoneMultiFactorInfo;
        this.sessionId = sessionId;
        this.displayName = displayName;
        this.timeoutMillis = timeoutMillis;
        this.autoRetry = autoRetry;
        this.verified = verified;
        this.tenantId = tenantId;
        this.language = language;
        this.resendEnabled = resendEnabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader needs the position returned here and must run after every field is
        // written, so that the header encloses all of them.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // flags are passed through, so the nested Parcelable is written with the same flags as
        // this object.
        SafeParcelWriter.writeParcelable(parcel, 1, this.info, flags, false);
        SafeParcelWriter.writeString(parcel, 2, this.sessionId, false);
        SafeParcelWriter.writeString(parcel, 3, this.displayName, false);
        SafeParcelWriter.writeLong(parcel, 4, this.timeoutMillis);
        SafeParcelWriter.writeBoolean(parcel, 5, this.autoRetry);
        SafeParcelWriter.writeBoolean(parcel, 6, this.verified);
        SafeParcelWriter.writeString(parcel, 7, this.tenantId, false);
        SafeParcelWriter.writeString(parcel, 8, this.language, false);
        SafeParcelWriter.writeBoolean(parcel, 9, this.resendEnabled);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final PhoneMultiFactorInfo getInfo() {
        return this.info;
    }

    public final boolean isAutoRetry() {
        return this.autoRetry;
    }

    public final boolean isResendEnabled() {
        return this.resendEnabled;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public final String getTenantId() {
        return this.tenantId;
    }
}
