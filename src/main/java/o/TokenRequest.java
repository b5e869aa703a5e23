/*
 * Serializes a token request to a JSON string. The validated token goes under a key built by
 * decode, returnSecureToken is always true, and tenantId is added only when one was given. The
 * static fields slot and index are shared by all instances and are rewritten on each call.
 */
package o;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenRequest implements JsonSerializable {
    private final String token;
    private final String tenantId;

    /**
     * @param token    The token
     * @param tenantId The tenant id
     */
    public TokenRequest(String token, String tenantId) {
        // Only the token is checked; tenantId is stored as given and may be null.
        this.token = Validation.Default.checkValid(token);
        this.tenantId = tenantId;
    }

    /**
     * Converts this request to a JSON string.
     *
     * @return JSON serialized request as a string
     * @throws JSONException
     */
    @Override
    public final String toJson() throws JSONException {

        // Build json string token
        JSONObject jsonObject = new JSONObject();
        String key = token;
        // The decoded key is interned, so repeated calls share one String instance for it.
        jsonObject.put(decode(279 - Color.argb(0, 0, 0, 0), View.combineMeasuredStates(0, 0) + 5, 1 - (ViewConfiguration.getLongPressTimeout() >> 16), new char[]{}, false).intern(), key);
        jsonObject.put("returnSecureToken", true);
        // A null tenant id leaves the field out entirely instead of writing a JSON null.
        if ((this.tenantId != null ? 1 : 0) == 1) {
            int ae = index + 19;
            slot = ae % 128;
            int i = ae % 2;
            jsonObject.put("tenantId", this.tenantId);
        }
        String string = jsonObject.toString();
        int ae2 = slot + 105;
        index = ae2 % 128;
        int i2 = ae2 % 2;
        return string;
    }

    private static int slot = 1;
    private static int index = 0;

    private static int key = 170;

    /**
     * Builds a string of length i2 in three steps. First, each char of cArr is shifted by i and
     * then by minus key. Next, when i3 is positive, the result is rotated left by i3 places. Last,
     * when z is true, it is reversed.
     */
    private static String decode(int i, int i2, int i3, char[] cArr, boolean z) {
        try {
            char[] cArr2 = new char[i2];
            int i4 = 0;
            while ((i4 < i2 ? (char) 0 : 1) != 1) {
                cArr2[i4] = (char) (cArr[i4] + i);
                cArr2[i4] = (char) (cArr2[i4] - key);
                i4++;
                int ae = slot + 103;
                index = ae % 128;
                int i5 = ae % 2;
            }
            // With i2 = 5 and i3 = 2 the chars abcde become cdeab: the first i3 chars move to the
            // end, and cArr3 keeps a copy of the source while cArr2 is overwritten.
            if (!(i3 <= 0)) {
                char[] cArr3 = new char[i2];
                try {
                    System.arraycopy(cArr2, 0, cArr3, 0, i2);
                    System.arraycopy(cArr3, 0, cArr2, i2 - i3, i3);
                    System.arraycopy(cArr3, i3, cArr2, 0, i2 - i3);
                } catch (Exception e) {
                    try {
                        throw e;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            // Writes cArr2 back to front into a fresh array, so cdeab becomes baedc.
            if ((z ? (char) 1 : 0) == 1) {
                int ae2 = index + 73;
                slot = ae2 % 128;
                int i6 = ae2 % 2;
                char[] cArr4 = new char[i2];
                int i7 = 0;
                while ((i7 < i2 ? (char) 0 : 1) == 0) {
                    int ae3 = slot + 119;
                    index = ae3 % 128;
                    int i8 = ae3 % 2;
                    cArr4[i7] = cArr2[(i2 - i7) - 1];
                    i7++;
                    try {
                        int ae4 = slot + 25;
                        index = ae4 % 128;
                        int i9 = ae4 % 2;
                    } catch (Exception e2) {
                        try {
                            throw e2;
                        } catch (Throwable th2) {
                            throw th2;
                        }
                    }
                }
                cArr2 = cArr4;
            }
            return new String(cArr2);
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    /**
     * Throws any Throwable, checked or not, without declaring it. The cast to T is erased at run
     * time, and callers write throw rethrow(th) so that flow analysis sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th)
            throws T {

        throw (T) th;
    }
}
