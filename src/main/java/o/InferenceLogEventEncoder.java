/*
 * Firebase ObjectEncoder for InferenceLogEvent, shared through the single INSTANCE because the
 * constructor is private. The static block builds three field descriptors, named
 * inferenceCommonLogEvent, options and imageInfo, and each carries a ProtoBuf property with tag 1,
 * 2 or 3.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class InferenceLogEventEncoder implements ObjectEncoder {
    static final InferenceLogEventEncoder INSTANCE = new InferenceLogEventEncoder();
    private static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT;
    private static final FieldDescriptor OPTIONS;
    private static final FieldDescriptor IMAGE_INFO;

    static {
        // Each ProtoBuf instance gets its own tag before asProperty, so the three fields keep tag
        // numbers 1 to 3.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ProtoBuf protoBuf = new ProtoBuf();
        protoBuf.setTag(1);
        INFERENCE_COMMON_LOG_EVENT = builder.withProperty(protoBuf.asProperty()).build();
        FieldDescriptor.Builder builder1 = FieldDescriptor.builder("options");
        ProtoBuf protoBuf2 = new ProtoBuf();
        protoBuf2.setTag(2);
        OPTIONS = builder1.withProperty(protoBuf2.asProperty()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("imageInfo");
        ProtoBuf protoBuf3 = new ProtoBuf();
        protoBuf3.setTag(3);
        IMAGE_INFO = builder2.withProperty(protoBuf3.asProperty()).build();
    }

    private InferenceLogEventEncoder() {
    }

    @Override
    public final void encode(Object object, Object object2) {
        // The arguments must be an InferenceLogEvent and an ObjectEncoderContext; anything else
        // makes these casts throw ClassCastException.
        InferenceLogEvent event = (InferenceLogEvent) object;
        ObjectEncoderContext context = (ObjectEncoderContext) object2;
        throw null;
    }
}
