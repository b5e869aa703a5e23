/*
 * Builds a Firebase GetTokenResult from a raw token string, pairing it with the claims map that
 * TokenClaimsParser extracts.
 */
package o;

import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.internal.firebase_auth_api.zzlq;
import com.google.firebase.auth.GetTokenResult;

import java.util.HashMap;
import java.util.Map;

public final class GetTokenResultFactory {
    private static final Logger LOGGER = new Logger("GetTokenResultFactory");

    public static GetTokenResult fromToken(String token) {
        Map<String, Object> map;
        try {
            map = TokenClaimsParser.parse(token);
        } catch (zzlq e) {
            LOGGER.e("Error parsing token claims", e, new Object[0]);
            map = new HashMap<>();
        }
        return new GetTokenResult(token, map);
    }
}
