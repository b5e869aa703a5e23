/*
 * Firebase ObjectEncoder for ErrorEvent, kept as the single INSTANCE, whose static block builds
 * two field descriptors: "options" with tag 1 and "errorCode" with tag 2.
 */
package app;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class ErrorEventEncoder implements ObjectEncoder {
    static final ErrorEventEncoder INSTANCE;
    private static final FieldDescriptor optionsDescriptor;
    private static final FieldDescriptor errorCodeDescriptor;

    /**
     * Private so INSTANCE is the only object of this class.
     */
    private ErrorEventEncoder() {
        super();
    }

    @Override
    public void encode(Object object, Object encoderContext) {
        ErrorEvent event = (ErrorEvent) object;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }

    static {
        INSTANCE = new ErrorEventEncoder();
        // Each descriptor gets its own FieldPropertyBuilder carrying its tag number; the tags
        // label the fields in encoded output, so they must stay distinct within this encoder.
        FieldPropertyBuilder optionsProperty = new FieldPropertyBuilder();
        optionsProperty.tag(1);
        optionsDescriptor = FieldDescriptor.builder("options").withProperty(optionsProperty.build()).build();
        FieldPropertyBuilder errorCodeProperty = new FieldPropertyBuilder();
        errorCodeProperty.tag(2);
        errorCodeDescriptor = FieldDescriptor.builder("errorCode").withProperty(errorCodeProperty.build()).build();
    }
}
