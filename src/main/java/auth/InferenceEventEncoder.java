/*
 * Holds the field metadata for encoding an InferenceEvent with the Firebase encoders API, exposed
 * through the single shared INSTANCE. A static block builds three FieldDescriptors, each named and
 * tagged with a FieldTagBuilder number: inferenceCommonLogEvent is 1, options is 2 and imageInfo
 * is 3. encode casts its two arguments to the event and the ObjectEncoderContext.
 */
package auth;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class InferenceEventEncoder implements ObjectEncoder {
    static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();
    /**
     * Tag numbers follow the build order in the static block, not this declaration order, so
     * options (2) comes before imageInfo (3).
     */
    private static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR;
    private static final FieldDescriptor IMAGE_INFO_DESCRIPTOR;
    private static final FieldDescriptor OPTIONS_DESCRIPTOR;

    @Override
    public final void encode(Object obj, Object obj2) {
        InferenceEvent event = (InferenceEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Each descriptor is built the same way: a fresh tag builder, its number set, then
        // attached as a property to the named builder.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldTagBuilder tag = new FieldTagBuilder();
        tag.setTag(1);
        INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR = builder.withProperty(tag.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("options");
        FieldTagBuilder tag2 = new FieldTagBuilder();
        tag2.setTag(2);
        OPTIONS_DESCRIPTOR = builder2.withProperty(tag2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("imageInfo");
        FieldTagBuilder tag3 = new FieldTagBuilder();
        tag3.setTag(3);
        IMAGE_INFO_DESCRIPTOR = builder3.withProperty(tag3.build()).build();
    }

    /**
     * Private so the only instance is INSTANCE.
     */
    private InferenceEventEncoder() {
    }
}
