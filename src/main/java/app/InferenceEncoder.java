/*
 * Firebase ObjectEncoder for InferenceEvent values, used through the single INSTANCE. Its static
 * block prepares two field descriptors, inferenceCommonLogEvent and imageInfo, carrying
 * ProtobufBuilder properties tagged 1 and 2.
 */
package app;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class InferenceEncoder implements ObjectEncoder {
    private static final FieldDescriptor imageInfoDescriptor;
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    static final InferenceEncoder INSTANCE = new InferenceEncoder();

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object obj2) {
        // The casts throw ClassCastException if the encoder is handed anything other than an
        // InferenceEvent and an ObjectEncoderContext.
        InferenceEvent inferenceEvent = (InferenceEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Encoding always fails with a NullPointerException.
        throw null;
    }

    private InferenceEncoder() {
    }

    static {
        // Each descriptor is built the same way: name the field, attach the built tag property,
        // then build it and store it in a static final field.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ProtobufBuilder protobufBuilder = new ProtobufBuilder();
        protobufBuilder.tag(1);
        inferenceCommonLogEventDescriptor = builder.withProperty(protobufBuilder.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("imageInfo");
        ProtobufBuilder protobufBuilder2 = new ProtobufBuilder();
        protobufBuilder2.tag(2);
        imageInfoDescriptor = builder2.withProperty(protobufBuilder2.build()).build();
    }
}
