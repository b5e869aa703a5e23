/*
 * Builder for StatusMessage whose setValue, when the current instance was already built, first
 * calls copyInstance and clears built, then writes the string through StatusMessage.access$1200
 * and returns itself for chaining.
 */
package o;

public final class LocationSettingsStatusCodes extends SafetyNetApi$VerifyAppsUserResponse<StatusMessage, LocationSettingsStatusCodes> {

    LocationSettingsStatusCodes(BuilderTag tag) {
        super(StatusMessage.getDefaultInstance());
    }

    public final LocationSettingsStatusCodes setValue(String paramString) {
        if (built) {
            copyInstance();
            built = false;
        }
        StatusMessage.access$1200((StatusMessage) instance, paramString);
        return this;
    }

    private LocationSettingsStatusCodes() {
        super(StatusMessage.getDefaultInstance());
    }
}
