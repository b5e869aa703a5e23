/*
 * A Firebase ObjectEncoder singleton for an ErrorRecord. It has two field descriptors, built once
 * when the class loads: "errorSpace" with tag 1 and "errorCode" with tag 2.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class ErrorEncoder implements ObjectEncoder {
    static final ErrorEncoder INSTANCE = new ErrorEncoder();
    private static final FieldDescriptor errorSpaceDescriptor;
    private static final FieldDescriptor errorCodeDescriptor;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorSpace");
        FieldTagBuilder tagBuilder = new FieldTagBuilder();
        tagBuilder.tag(1);
        errorSpaceDescriptor = builder.withProperty(tagBuilder.build()).build();
        // The second field gets fresh builders, so its name and tag 2 stay apart from the first
        // descriptor's settings.
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
        FieldTagBuilder tagBuilder2 = new FieldTagBuilder();
        tagBuilder2.tag(2);
        errorCodeDescriptor = builder2.withProperty(tagBuilder2.build()).build();
    }

    private ErrorEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A non-null argument that is not an ErrorRecord fails here with ClassCastException; a
        // null argument passes the cast.
        ErrorRecord record = (ErrorRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
