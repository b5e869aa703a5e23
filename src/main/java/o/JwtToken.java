/*
 * Reads the claims of a JWT payload, given as a JSON string, into a JwtToken, keeping issuer,
 * audience, subject, issued-at and expiry. JSON errors are logged at debug level and rethrown as
 * UnsupportedEncodingException.
 */
package o;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class JwtToken {
    private String audience;
    private Long expiration;
    private Long issuedAt;
    private String issuer;
    private String subject;

    public static JwtToken parse(String str) throws UnsupportedEncodingException {
        try {
            JwtToken jwtToken = new JwtToken();
            JSONObject jSONObject = new JSONObject(str);
            // Missing string claims become empty strings, not null, because optString without a
            // fallback returns "".
            jwtToken.issuer = jSONObject.optString("iss");
            jwtToken.audience = jSONObject.optString("aud");
            jwtToken.subject = jSONObject.optString("sub");
            // optLong returns 0 for a missing claim, so after a successful parse getIssuedAt and
            // getExpiration return 0 rather than null.
            jwtToken.issuedAt = Long.valueOf(jSONObject.optLong("iat"));
            jwtToken.expiration = Long.valueOf(jSONObject.optLong("exp"));
            jSONObject.optBoolean("is_anonymous");
            return jwtToken;
        } catch (JSONException e) {
            if (Log.isLoggable("JwtToken", 3)) {
                String valueOf = String.valueOf(e);
                // The capacity adds 41, the length of the fixed prefix "Failed to read JwtToken
                // from JSONObject. " including its trailing space.
                StringBuilder sb = new StringBuilder(valueOf.length() + 41);
                sb.append("Failed to read JwtToken from JSONObject. ");
                sb.append(valueOf);
                Log.d("JwtToken", sb.toString());
            }
            String valueOf2 = String.valueOf(e);
            StringBuilder sb2 = new StringBuilder(valueOf2.length() + 41);
            sb2.append("Failed to read JwtToken from JSONObject. ");
            sb2.append(valueOf2);
            throw new UnsupportedEncodingException(sb2.toString());
        }
    }

    public final Long getIssuedAt() {
        return this.issuedAt;
    }

    public final Long getExpiration() {
        return this.expiration;
    }
}
