/*
 * Single shared encoder for Boolean values: it casts both arguments and hands them to
 * JsonDataEncoderBuilder.cancelAll.
 */
package app;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class BooleanValueEncoder implements ValueEncoder {
    /**
     * The private constructor leaves this as the only instance, and getInstance returns it.
     */
    private static final BooleanValueEncoder INSTANCE = new BooleanValueEncoder();

    private BooleanValueEncoder() {
    }

    public static ValueEncoder getInstance() {
        return INSTANCE;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A value that is not a Boolean, or a context that is not a ValueEncoderContext, fails
        // here with ClassCastException.
        JsonDataEncoderBuilder.cancelAll((Boolean) obj, (ValueEncoderContext) obj2);
    }
}
