/*
 * Wraps a token string and serialises it as a one-field JSON object under the key idToken.
 */
package app;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON object holding an ID token. */
public final class IdTokenPayload implements JsonPayload {
    private final String token;

    public IdTokenPayload(String output) {
        // The stored token is whatever StringChecks.Default.validate returns for the given input.
        this.token = StringChecks.Default.validate(output);
    }

    @Override
    public final String toJsonString() throws JSONException {
        JSONObject innerObject = new JSONObject();
        innerObject.put("idToken", token);
        return innerObject.toString();
    }
}
