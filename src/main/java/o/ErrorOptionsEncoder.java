package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Encodes ErrorOptions through the Firebase ObjectEncoder interface, with one shared INSTANCE and
 * a private constructor. The static initializer builds two field descriptors once: options with
 * tag 1 and errorCode with tag 2. Each tag is attached as a property produced by its own
 * FieldTagBuilder.
 */
final class ErrorOptionsEncoder implements ObjectEncoder {
    static final ErrorOptionsEncoder INSTANCE = new ErrorOptionsEncoder();
    private static final FieldDescriptor ERROR_CODE_DESCRIPTOR;
    private static final FieldDescriptor OPTIONS_DESCRIPTOR;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("options");
        // A fresh tag builder for each descriptor keeps the two tag values from sharing builder
        // state.
        FieldTagBuilder tagBuilder = new FieldTagBuilder();
        tagBuilder.setTag(1);
        OPTIONS_DESCRIPTOR = builder.withProperty(tagBuilder.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
        FieldTagBuilder tagBuilder2 = new FieldTagBuilder();
        tagBuilder2.setTag(2);
        ERROR_CODE_DESCRIPTOR = builder2.withProperty(tagBuilder2.build()).build();
    }

    private ErrorOptionsEncoder() {
    }

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        // Both casts throw ClassCastException if the arguments are not an ErrorOptions and an
        // ObjectEncoderContext.
        ErrorOptions errorOptions = (ErrorOptions) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
