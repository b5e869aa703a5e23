/*
 * Holds a validated API key as client options and gives it value semantics over the key and the
 * inherited enabled flag. copy and clone both go through duplicate, and equals and hashCode
 * compare the same two fields.
 */
package o;

public final class ApiKeyOptions extends ClientOptions
        implements com.google.android.gms.common.api.Api.ApiOptions.HasOptions {

    private final String apiKey;

    ApiKeyOptions(String str, final Settings settings) {
        this.apiKey = Validation.Default.checkValid(str, "A valid API key must be provided");
    }

    public final ApiKeyOptions duplicate() {
        final String key = Validation.Default.checkValid(this.apiKey);

        return new ApiKeyOptions(key, null);
    }

    @Override
    public final ClientOptions copy() {
        return this.duplicate();
    }

    @Override
    public final Object clone() {
        return this.duplicate();
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ApiKeyOptions)) {
            return false;
        } else {
            final ApiKeyOptions that = (ApiKeyOptions) other;

            return EqualityHelper.equal(this.apiKey, that.apiKey) && this.enabled == that.enabled;
        }
    }

    @Override
    public final int hashCode() {
        // The flag adds 0 when enabled and 1 when not, so two instances that differ only in the
        // flag hash differently, in line with equals.
        return EqualityHelper.hash(new Object[]{this.apiKey}) + (1 ^ (this.enabled ? 1 : 0));
    }

    public final String getApiKey() {
        return this.apiKey;
    }
}
