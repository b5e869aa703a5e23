/*
 * Exposes, through BlankUserIdSetting, a boolean config flag read from the measurement package's
 * config source, which defaults to true.
 */
package app;

public final class BlankUserIdFlag implements BlankUserIdSetting {
    public static final ConfigFlag<Boolean> REJECT_BLANK_USER_ID = new ConfigFlagFactory(ConfigSources.forPackage("com.google.android.gms.measurement"))
            .create("measurement.client.reject_blank_user_id", true);

    @Override
    public final boolean rejectBlankUserId() {
        return REJECT_BLANK_USER_ID.get().booleanValue();
    }
}
