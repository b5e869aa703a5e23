/*
 * Builds the JSON text of a password-reset request from an oobCode, an optional new password and
 * an optional tenant id.
 */
package app;

import org.json.JSONException;
import org.json.JSONObject;

public final class PasswordResetBody implements JsonBody {
    private final String newPassword;
    private final String oobCode;
    private final String tenantId;

    public PasswordResetBody(String oobCode, String newPassword, String tenantId) {
        // Only oobCode is checked at construction, and the other two values may be null.
        this.oobCode = ArgumentChecks.Strings.checkNotEmpty(oobCode);
        this.newPassword = newPassword;
        this.tenantId = tenantId;
    }

    @Override // app.JsonBody
    public final String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("oobCode", this.oobCode);
        String password = this.newPassword;
        // Null fields are left out instead of being written as null, so a body with only oobCode
        // serializes to a single key.
        if (password != null) {
            json.put("newPassword", password);
        }
        String tenant = this.tenantId;
        if (tenant != null) {
            json.put("tenantId", tenant);
        }
        return json.toString();
    }
}
