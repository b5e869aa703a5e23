/*
 * Wraps an HttpCookie with the clock time of its creation so it can expire by max age and survive
 * a JSON round trip. The constructor stamps createdAt from the clock, isExpired measures elapsed
 * whole seconds against the cookie's max age, and toJson writes the cookie's fields plus createdAt
 * under "mWhenCreated". deserialize rebuilds the cookie from that JSON and then overwrites
 * createdAt with the stored value. equals and hashCode identify a cookie by case-insensitive name,
 * normalized case-insensitive domain, and path.
 */
package o;

import android.os.Build;

import java.net.HttpCookie;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a {@link HttpCookie} together with the time it was created, so that its
 * max age can be checked and the cookie can be stored as JSON and read back.
 */
public final class PersistedCookie {
    /**
     * Clock reading at construction, or the restored value after deserialize; isExpired treats it
     * as milliseconds.
     */
    private long createdAt;
    public final HttpCookie cookie;
    private Clocks.Clock clock;

    public PersistedCookie(HttpCookie cookie) {
        this(cookie, new Clocks.WallClock());
    }

    private PersistedCookie(HttpCookie cookie, Clocks.Clock clock) {
        this.cookie = cookie;
        this.clock = clock;
        // The stamp must come from the same clock that isExpired reads later, so the elapsed time
        // is measured on one scale.
        this.createdAt = clock.now();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PersistedCookie)) {
            return false;
        }

        HttpCookie cookie1 = ((PersistedCookie) obj).cookie;
        // One cookie is equal to another if both have the same (case-insensitive)
        // name with same path and same domain
        boolean pathEquals = Build.VERSION.SDK_INT >= 19
                ? Objects.equals(cookie.getPath(), cookie1.getPath())
                : cookie.getPath().equals(cookie1.getPath());
        // A null name matches only another null name; any other name compares ignoring case, so
        // "SID" equals "sid".
        String name1 = cookie.getName();
        String name2 = cookie1.getName();
        boolean nameEquals =
                (name1 == null) ? name2 == null : name1.equalsIgnoreCase(name2);
        if (!nameEquals) {
            return false;
        }
        // Domains go through DomainUtils.normalize before the case-insensitive compare, and a null
        // matches only a null.
        String domain1 = DomainUtils.normalize(cookie.getDomain());
        String domain2 = DomainUtils.normalize(cookie1.getDomain());
        boolean domainEquals = (domain1 == null) ? domain2 == null :
                (domain2 != null && domain1.equalsIgnoreCase(domain2));
        return domainEquals && pathEquals;
    }

    @Override
    public final int hashCode() {
        // assuming that the case modification never returns null
        // Objects.hash is available only since Android 4.4
        int nameHashCode = cookie.getName().toLowerCase(Locale.ENGLISH).hashCode();
        // A null domain or path contributes 0, matching equals, where two nulls compare equal.
        int domainHashCode = 0;
        if (cookie.getDomain() != null) {
            domainHashCode = DomainUtils
                    .normalize(cookie.getDomain())
                    .toLowerCase(Locale.ENGLISH)
                    .hashCode();
        }
        int pathHashCode = 0;
        if (cookie.getPath() != null) {
            pathHashCode = cookie.getPath().hashCode();
        }

        if (Build.VERSION.SDK_INT >= 19) {
            return Objects.hash(nameHashCode, domainHashCode, pathHashCode);
        }

        return Arrays.hashCode(new int[] {nameHashCode, domainHashCode, pathHashCode});
    }

    public final boolean isExpired() {
        final long maxAge = cookie.getMaxAge();
        // A max age of -1 means the cookie never expires by age.
        if (maxAge == -1) {
            return false;
        }
        // Integer division drops partial seconds: created at 0, read at 5999 gives 5, which is not
        // greater than a max age of 5, so the cookie is still live.
        long elapsedSecs = (clock.now() - createdAt) / 1000;
        return elapsedSecs > maxAge;
    }

    /**
     * Returns null when the JSON cannot be parsed, when it lacks "name" or "value", or when
     * parsing throws a NullPointerException.
     */
    public static PersistedCookie deserialize(String serializedCookie) {
        try {
            final JSONObject jsonObject = new JSONObject(serializedCookie);
            final HttpCookie cookie = parseCookie(jsonObject);
            if (cookie != null) {
                PersistedCookie persistedCookie = new PersistedCookie(cookie);
                // A missing "mWhenCreated" leaves createdAt at 0, so the age is measured from the
                // clock's zero.
                persistedCookie.createdAt = jsonObject.has("mWhenCreated")
                        ? jsonObject.getLong("mWhenCreated") : 0;
                return persistedCookie;
            }
        } catch (JSONException | NullPointerException ex) {
            // fallthrough
        }
        return null;
    }

    public final String toJson() {
        try {
            final JSONObject jsonObject = new JSONObject();
            // JSONObject.put with a null value removes the key, so null fields such as comment or
            // domain are left out of the output.
            jsonObject.put("name", cookie.getName());
            jsonObject.put("value", cookie.getValue());
            jsonObject.put("comment", cookie.getComment());
            jsonObject.put("commentURL", cookie.getCommentURL());
            jsonObject.put("domain", cookie.getDomain());
            jsonObject.put("maxAge", cookie.getMaxAge());
            jsonObject.put("path", cookie.getPath());
            jsonObject.put("portList", cookie.getPortlist());
            jsonObject.put("version", cookie.getVersion());
            jsonObject.put("secure", cookie.getSecure());
            jsonObject.put("discard", cookie.getDiscard());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The httpOnly accessor is used only on Android N and later, so older devices
                // neither write nor read this key.
                jsonObject.put("httpOnly", cookie.isHttpOnly());
            }
            jsonObject.put("mWhenCreated", createdAt);
            return jsonObject.toString();
        } catch (JSONException ex) {
            // Returns null when the JSON library rejects a value.
            return null;
        }
    }

    private static HttpCookie parseCookie(JSONObject jsonObj) throws JSONException {
        // Both keys are required to build an HttpCookie; without either, the caller gets null.
        if (!jsonObj.has("name") || !jsonObj.has("value")) {
            return null;
        }

        HttpCookie result = new HttpCookie(jsonObj.getString("name"), jsonObj.getString("value"));
        // Keys are applied in iteration order; keys not listed, including "mWhenCreated", which
        // deserialize reads itself, are skipped.
        final Iterator<String> keys = jsonObj.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            switch (key) {
                case "domain":
                    result.setDomain(jsonObj.getString("domain"));
                    break;
                case "maxAge":
                    result.setMaxAge(jsonObj.getLong("maxAge"));
                    break;
                case "secure":
                    result.setSecure(jsonObj.getBoolean("secure"));
                    break;
                case "httpOnly":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        result.setHttpOnly(jsonObj.getBoolean("httpOnly"));
                    }
                    break;
                case "path":
                    result.setPath(jsonObj.getString("path"));
                    break;
                case "version":
                    result.setVersion(jsonObj.getInt("version"));
                    break;
                case "portList":
                    // The key is present here, so optString returns its string form without a
                    // default.
                    result.setPortlist(jsonObj.optString("portList"));
                    break;
                case "commentURL":
                    result.setCommentURL(jsonObj.optString("commentURL"));
                    break;
                case "comment":
                    result.setComment(jsonObj.optString("comment"));
                    break;
                case "discard":
                    result.setDiscard(jsonObj.getBoolean("discard"));
                    break;

            }
        }
        return result;
    }

}
