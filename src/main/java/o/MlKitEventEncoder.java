/*
 * Describes how an MlKitEvent maps onto protobuf fields for the Firebase encoders library. The
 * static block builds one field descriptor per field, naming inferenceCommonLogEvent, options and
 * imageInfo with protobuf tags 1, 2 and 3, and then creates the single shared INSTANCE. Because
 * the constructor is private, INSTANCE is the only encoder of this type.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class MlKitEventEncoder
implements ObjectEncoder {
    private static final FieldDescriptor OPTIONS_DESCRIPTOR;
    private static final FieldDescriptor IMAGE_INFO_DESCRIPTOR;
    private static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR;
    static final MlKitEventEncoder INSTANCE;

    static {
        // Each descriptor pairs a field name with a protobuf tag, and the tag, not the name,
        // identifies the field in the encoded bytes.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ProtobufProperty protobufProperty = new ProtobufProperty();
        protobufProperty.setTag(1);
        INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR = builder.withProperty(protobufProperty.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("options");
        ProtobufProperty protobufProperty2 = new ProtobufProperty();
        protobufProperty2.setTag(2);
        OPTIONS_DESCRIPTOR = builder2.withProperty(protobufProperty2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("imageInfo");
        ProtobufProperty protobufProperty3 = new ProtobufProperty();
        protobufProperty3.setTag(3);
        IMAGE_INFO_DESCRIPTOR = builder3.withProperty(protobufProperty3.build()).build();
        INSTANCE = new MlKitEventEncoder();
    }

    private MlKitEventEncoder() {
    }

    @Override
    public final void encode(Object object, Object object2) {
        MlKitEvent mlKitEvent = (MlKitEvent)object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)object2;
        throw null;
    }
}
