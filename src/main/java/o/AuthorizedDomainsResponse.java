/*
 * Parses a JSON response body into a list of authorized domain strings. parse delegates to
 * parseDomains and returns the same instance, and getAuthorizedDomains then exposes the list.
 */
package o;

import com.google.android.gms.internal.firebase_auth_api.zzqe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AuthorizedDomainsResponse implements JsonParseable {
    private static final String TAG = "zzwu";
    private List<String> authorizedDomains;

    @Override
    public final JsonParseable parse(String str) throws zzqe {
        parseDomains(str);
        return this;
    }

    public final AuthorizedDomainsResponse parseDomains(String str) throws zzqe {
        try {
            JSONObject jSONObject = new JSONObject(str);
            // The list is replaced on every call, so a missing or non-array "authorizedDomains"
            // value leaves an empty list rather than the previous result; before any parse the
            // getter returns null.
            this.authorizedDomains = new ArrayList<>();
            JSONArray optJSONArray = jSONObject.optJSONArray("authorizedDomains");
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    this.authorizedDomains.add(optJSONArray.getString(i));
                }
            }
            return this;
        } catch (JSONException e) {
            throw JsonParseErrors.create(e, TAG, str);
        }
    }

    public final List<String> getAuthorizedDomains() {
        return this.authorizedDomains;
    }
}
