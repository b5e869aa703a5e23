/*
 * A Firebase ObjectEncoder singleton for an ImageInferenceRecord. It declares
 * "inferenceCommonLogEvent" with tag 1 and "imageInfo" with tag 2, built once at class load.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class ShrinkMotionSpecEncoder implements ObjectEncoder {
    static final ShrinkMotionSpecEncoder INSTANCE = new ShrinkMotionSpecEncoder();
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    private static final FieldDescriptor imageInfoDescriptor;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldTagBuilder tagBuilder = new FieldTagBuilder();
        tagBuilder.tag(1);
        inferenceCommonLogEventDescriptor = builder.withProperty(tagBuilder.build()).build();
        // The second field gets fresh builders, so its name and tag 2 stay apart from the first
        // descriptor's settings.
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("imageInfo");
        FieldTagBuilder tagBuilder2 = new FieldTagBuilder();
        tagBuilder2.tag(2);
        imageInfoDescriptor = builder2.withProperty(tagBuilder2.build()).build();
    }

    private ShrinkMotionSpecEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A non-null argument that is not an ImageInferenceRecord fails here with
        // ClassCastException.
        ImageInferenceRecord record = (ImageInferenceRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
