/*
 * Parses a JSON response body into id token, refresh token, expiry and profile fields; parse fills
 * the fields in place and returns this instance for the getters.
 */
package o;

import static com.google.android.gms.common.util.Strings.emptyToNull;

import com.google.android.gms.internal.firebase_auth_api.zzqe;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdTokenResponse implements JsonParseable {
    private static final String TAG = "zzxo";
    private String email;
    private long expiresIn;
    private String idToken;
    private String refreshToken;
    private String displayName;

    @Override
    public final JsonParseable parse(String str) throws zzqe {
        try {
            JSONObject jSONObject = new JSONObject(str);
            // optString with a null fallback, followed by emptyToNull, makes both an absent key
            // and an empty string end up as null.
            this.idToken = emptyToNull(jSONObject.optString("idToken", null));
            this.displayName = emptyToNull(jSONObject.optString("displayName", null));
            this.email = emptyToNull(jSONObject.optString("email", null));
            this.refreshToken = emptyToNull(jSONObject.optString("refreshToken", null));
            // A missing expiresIn yields 0, and {"expiresIn": 3600} gives 3600.
            this.expiresIn = jSONObject.optLong("expiresIn", 0);
            return this;
        } catch (JSONException | NullPointerException e) {
            throw JsonParseErrors.create(e, TAG, str);
        }
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getIdToken() {
        return this.idToken;
    }

    public final long getExpiresIn() {
        return this.expiresIn;
    }
}
