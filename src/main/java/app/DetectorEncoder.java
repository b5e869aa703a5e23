/*
 * Holds a shared ObjectEncoder for DetectorEvent values and, once at class load, builds two
 * Firebase field descriptors, detectorOptions and errorCode, each carrying a ProtoTagBuilder
 * property with tag 1 and tag 2 respectively.
 */
package app;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class DetectorEncoder implements ObjectEncoder {
    static final DetectorEncoder INSTANCE = new DetectorEncoder();
    private static final FieldDescriptor detectorOptionsDescriptor;
    private static final FieldDescriptor errorCodeDescriptor;

    static {
        // A separate ProtoTagBuilder is made for each field, so each descriptor gets its own tag
        // property built from its own setTag call.
        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        ProtoTagBuilder defaultBuilder = new ProtoTagBuilder();
        defaultBuilder.setTag(1);
        detectorOptionsDescriptor = detectorOptionsBuilder.withProperty(defaultBuilder.build())
                                                          .build();

        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        ProtoTagBuilder defaultBuilder2 = new ProtoTagBuilder();
        defaultBuilder2.setTag(2);
        errorCodeDescriptor = errorCodeBuilder.withProperty(defaultBuilder2.build())
                                              .build();
    }

    /**
     * The private constructor leaves the static INSTANCE as the way callers get this encoder.
     */
    private DetectorEncoder() {
    }

    // Encoding is not supported; this always fails with a NullPointerException.
    @Override
    public final void encode(Object obj, Object obj2) {
        DetectorEvent event = (DetectorEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
