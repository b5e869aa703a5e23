/*
 * A Firebase ObjectEncoder singleton for an InferenceLogRecord. It describes two fields, built
 * once at class load: "inferenceCommonLogEvent" with tag 1 and "imageInfo" with tag 2.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class InferenceLogEncoder implements ObjectEncoder {
    static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();
    /**
     * Each descriptor holds a field name plus a tag property from FieldTagBuilder. Tags 1 and 2
     * number the fields in the order they are declared here.
     */
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    private static final FieldDescriptor imageInfoDescriptor;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldTagBuilder tagBuilder = new FieldTagBuilder();
        tagBuilder.tag(1);
        inferenceCommonLogEventDescriptor = builder.withProperty(tagBuilder.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("imageInfo");
        FieldTagBuilder tagBuilder2 = new FieldTagBuilder();
        tagBuilder2.tag(2);
        imageInfoDescriptor = builder2.withProperty(tagBuilder2.build()).build();
    }

    private InferenceLogEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A non-null argument that is not an InferenceLogRecord fails here with
        // ClassCastException.
        InferenceLogRecord record = (InferenceLogRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
