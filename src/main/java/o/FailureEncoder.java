/*
 * Provides a singleton Firebase ObjectEncoder for setAddPaddingForCorners values, declaring four
 * fields: errorCode, isColdCall, imageInfo and options. Each field descriptor carries a property
 * taken from a convertToRippleDrawableColor numbered with cancel(1) through cancel(4), in that
 * order. encode receives the value and the ObjectEncoderContext as plain Objects and casts them to
 * their expected types.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class FailureEncoder implements ObjectEncoder {
    static final FailureEncoder INSTANCE;
    private static final FieldDescriptor ERROR_CODE_DESCRIPTOR;
    private static final FieldDescriptor IS_COLD_CALL_DESCRIPTOR;
    private static final FieldDescriptor IMAGE_INFO_DESCRIPTOR;
    private static final FieldDescriptor OPTIONS_DESCRIPTOR;

    @Override  // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object value, Object target) {
        // A value of any other type fails here with ClassCastException, before the context is
        // cast.
        setAddPaddingForCorners failure = (setAddPaddingForCorners) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }

    static {
        // Each field repeats the same three steps: start a builder with the field name, number a
        // fresh convertToRippleDrawableColor, then attach its cancelAll() result as the
        // descriptor's property and build.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        convertToRippleDrawableColor errorCodeTag = new convertToRippleDrawableColor();
        errorCodeTag.cancel(1);
        ERROR_CODE_DESCRIPTOR = errorCodeBuilder.withProperty(errorCodeTag.cancelAll()).build();
        FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        convertToRippleDrawableColor isColdCallTag = new convertToRippleDrawableColor();
        isColdCallTag.cancel(2);
        IS_COLD_CALL_DESCRIPTOR = isColdCallBuilder.withProperty(isColdCallTag.cancelAll()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        convertToRippleDrawableColor imageInfoTag = new convertToRippleDrawableColor();
        imageInfoTag.cancel(3);
        IMAGE_INFO_DESCRIPTOR = imageInfoBuilder.withProperty(imageInfoTag.cancelAll()).build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        convertToRippleDrawableColor optionsTag = new convertToRippleDrawableColor();
        optionsTag.cancel(4);
        OPTIONS_DESCRIPTOR = optionsBuilder.withProperty(optionsTag.cancelAll()).build();
    }

    static {
        // This block follows the descriptor block, and static initializers run in textual order,
        // so all four descriptors exist before INSTANCE is created.
        INSTANCE = new FailureEncoder();
    }

    private FailureEncoder() {
    }
}
