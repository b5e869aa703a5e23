/*
 * Encodes an object to bytes by running a new EncodingWriter over an in-memory stream, using the
 * stored per-class object and value encoders and a fallback encoder.
 */
package o;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

public final class Encoder {

    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    private final ObjectEncoder<Object> fallbackEncoder;

    public final byte[] encode(Object obj) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            // An IOException is dropped, and the method returns whatever bytes were written before
            // it.
            new EncodingWriter(output, objectEncoders, valueEncoders, fallbackEncoder).encode(obj);
        } catch (IOException unused) {
        }
        return output.toByteArray();
    }

    Encoder(Map<Class<?>, ObjectEncoder<?>> objectEncoderMap, Map<Class<?>, ValueEncoder<?>> valueEncoderMap,
            ObjectEncoder<Object> objectEncoder) {
        // The maps are kept as passed, not copied.
        objectEncoders = objectEncoderMap;
        valueEncoders = valueEncoderMap;
        fallbackEncoder = objectEncoder;
    }
}
