/*
 * Holds a three-part Base64URL token and lazily parses its payload into a JsonPayload, caching it
 * until verify runs; parse splits a string and requires exactly three parts.
 */
package o;

import java.text.ParseException;
import java.util.Map;

public class JwsObject extends SignedObject implements Token {
    private JsonPayload payloadJson;

    public JwsObject(Base64UrlPart header, Base64UrlPart payload, Base64UrlPart signature) throws ParseException {
        super(header, payload, signature);
    }

    public JsonPayload getPayloadJson() throws ParseException {
        if (payloadJson != null) {
            return payloadJson;
        }
        Map<String, Object> map = getPayload().toJsonObject();
        // A payload that is not a JSON object fails with error offset 0 and leaves the cache
        // empty.
        if (map == null) {
            throw new ParseException("Payload of JWS object is not a valid JSON object", 0);
        }
        payloadJson = JsonPayload.fromMap(map);
        return payloadJson;
    }

    @Override
    public void verify(Verifier verifier) {
        // Clears the cached payload so the next getPayloadJson parses again.
        payloadJson = null;
        super.verify(verifier);
    }

    public static JwsObject parse(String s) throws ParseException {
        Base64UrlPart[] parts = PartSplitter.split(s);
        if (parts.length != 3) {
            throw new ParseException("Unexpected number of Base64URL parts, must be three", 0);
        }
        return new JwsObject(parts[0], parts[1], parts[2]);
    }
}
