package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Encoder for CallResultEvent, with four fields tagged 1 to 4.
 */
final class EventEncoder implements ObjectEncoder {
    static final EventEncoder INSTANCE = new EventEncoder();
    private static final FieldDescriptor ERROR_CODE;
    private static final FieldDescriptor HAS_RESULT;
    private static final FieldDescriptor IMAGE_INFO;
    private static final FieldDescriptor IS_COLD_CALL;

    static {
        // The tags are fixed: errorCode 1, hasResult 2, isColdCall 3, imageInfo 4. Changing one
        // changes the encoded form that readers expect.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        TagPropertyBuilder errorCodeTag = new TagPropertyBuilder();
        errorCodeTag.setTag(1);
        ERROR_CODE = builder.withProperty(errorCodeTag.build()).build();
        FieldDescriptor.Builder hasResultBuilder = FieldDescriptor.builder("hasResult");
        TagPropertyBuilder hasResultTag = new TagPropertyBuilder();
        hasResultTag.setTag(2);
        HAS_RESULT = hasResultBuilder.withProperty(hasResultTag.build()).build();
        FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        TagPropertyBuilder isColdCallTag = new TagPropertyBuilder();
        isColdCallTag.setTag(3);
        IS_COLD_CALL = isColdCallBuilder.withProperty(isColdCallTag.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        TagPropertyBuilder imageInfoTag = new TagPropertyBuilder();
        imageInfoTag.setTag(4);
        IMAGE_INFO = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    /**
     * The only instance is INSTANCE.
     */
    private EventEncoder() {
    }

    @Override
    public final void encode(Object value, Object target) {
        CallResultEvent event = (CallResultEvent) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) target;
        throw null;
    }
}
