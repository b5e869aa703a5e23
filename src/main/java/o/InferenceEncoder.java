/*
 * Defines a single shared ObjectEncoder for InferenceEvent values, with three FieldDescriptor
 * constants named inferenceCommonLogEvent, options and imageInfo. Each descriptor is built once,
 * in the static initializer, from its own PropertyBuilder, which carries the tag 1, 2 or 3
 * respectively. The private constructor means INSTANCE is the only instance.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class InferenceEncoder implements ObjectEncoder {
    static final InferenceEncoder INSTANCE;
    private static final FieldDescriptor IMAGE_INFO_DESCRIPTOR;
    private static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR;
    private static final FieldDescriptor OPTIONS_DESCRIPTOR;

    static {
        // INSTANCE is created before the descriptors, but encode reads none of them, so this order
        // is harmless.
        INSTANCE = new InferenceEncoder();
        // Each descriptor gets a fresh PropertyBuilder so that the tags never overlap between
        // fields.
        final PropertyBuilder inferenceProperty = new PropertyBuilder();
        inferenceProperty.setTag(1);
        INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR = FieldDescriptor.builder("inferenceCommonLogEvent").withProperty(inferenceProperty.build()).build();
        final PropertyBuilder optionsProperty = new PropertyBuilder();
        optionsProperty.setTag(2);
        OPTIONS_DESCRIPTOR = FieldDescriptor.builder("options").withProperty(optionsProperty.build()).build();
        final PropertyBuilder imageInfoProperty = new PropertyBuilder();
        imageInfoProperty.setTag(3);
        IMAGE_INFO_DESCRIPTOR = FieldDescriptor.builder("imageInfo").withProperty(imageInfoProperty.build()).build();
    }

    private InferenceEncoder() {
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        final InferenceEvent inferenceEvent = (InferenceEvent)o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)o2;
        throw null;
    }
}
