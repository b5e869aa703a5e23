/*
 * Parses a JSON response into an id token and a refresh token, then returns itself so callers read
 * them through the getters. A missing key and an empty value both end as null. A JSONException or
 * NullPointerException is rethrown as the exception DynamiteModule.cancelAll builds from it and
 * the input text.
 */
package o;

import com.google.android.gms.internal.firebase_auth_api.zzqe;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenParser implements ResponseParser {
    private static final String EMPTY_STRING = "";

    private String idToken;
    private String refreshToken;

    @Override
    public final ResponseParser parse(String str) throws zzqe {
        try {
            JSONObject json = new JSONObject(str);
            this.idToken = com.google.android.gms.common.util.Strings.emptyToNull(json.optString("idToken", null));
            this.refreshToken = com.google.android.gms.common.util.Strings.emptyToNull(json.optString("refreshToken", null));
            return this;
        } catch (JSONException | NullPointerException e) {
            throw DynamiteModule.cancelAll(e, EMPTY_STRING, str);
        }
    }

    public final String getIdToken() {
        return this.idToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }
}
