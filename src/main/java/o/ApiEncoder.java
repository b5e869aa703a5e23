/*
 * Firebase object encoder with one shared instance and one field descriptor, named "api", which
 * carries protobuf tag 1 and is built once when the class loads.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class ApiEncoder implements ObjectEncoder {
    /**
     * The constructor is private, so this is the only instance.
     */
    static final ApiEncoder INSTANCE = new ApiEncoder();
    private static final FieldDescriptor API_DESCRIPTOR;

    static {
        // The tag property is attached to the descriptor builder, so the field is encoded under
        // tag 1.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("api");
        ProtoTagBuilder tagBuilder = new ProtoTagBuilder();
        tagBuilder.setTag(1);
        API_DESCRIPTOR = builder.withProperty(tagBuilder.build()).build();
    }

    private ApiEncoder() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // Both casts run first, so an argument of another type throws ClassCastException before
        // the throw below.
        MaterialDialogs materialDialogs = (MaterialDialogs) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        // Encoding is not supported here; this always ends in a NullPointerException.
        throw null;
    }
}
