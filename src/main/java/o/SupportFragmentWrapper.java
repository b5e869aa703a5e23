/*
 * Value object that passes an ID token and an MFA enrollment ID through encode once at
 * construction, then serializes both as a JSON object string.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public final class SupportFragmentWrapper implements JsonConvertible {
    private final String idToken;
    private final String mfaEnrollmentId;

    public SupportFragmentWrapper(String idToken, String mfaEnrollmentId) {
        this.idToken = MediaSessionCompat$ResultReceiverWrapper.Default.encode(idToken);
        this.mfaEnrollmentId = MediaSessionCompat$ResultReceiverWrapper.Default.encode(mfaEnrollmentId);
    }

    @Override // o.JsonConvertible
    public final String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // The keys match the field names; org.json leaves out a key whose value is null instead of
        // writing null.
        json.put("idToken", this.idToken);
        json.put("mfaEnrollmentId", this.mfaEnrollmentId);
        return json.toString();
    }
}
