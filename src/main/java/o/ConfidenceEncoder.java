/*
 * A Firebase ObjectEncoder singleton for a ConfidenceRecord. It has one field descriptor,
 * "confidence" with tag 1, which is built once when the class loads.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class ConfidenceEncoder implements ObjectEncoder {
    static final ConfidenceEncoder INSTANCE = new ConfidenceEncoder();
    /**
     * The tag is attached to this descriptor as a property made by FieldTagBuilder. It is not part
     * of the name.
     */
    private static final FieldDescriptor confidenceDescriptor;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("confidence");
        FieldTagBuilder tagBuilder = new FieldTagBuilder();
        tagBuilder.tag(1);
        confidenceDescriptor = builder.withProperty(tagBuilder.build()).build();
    }

    private ConfidenceEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A non-null argument that is not a ConfidenceRecord fails here with ClassCastException.
        ConfidenceRecord record = (ConfidenceRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
