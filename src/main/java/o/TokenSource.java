/*
 * Supplies a token string; fetching may fail with JSONException.
 */
package o;

import org.json.JSONException;

public interface TokenSource {

    String fetchToken() throws JSONException;

}
