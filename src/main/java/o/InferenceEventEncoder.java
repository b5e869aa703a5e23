/*
 * Encoder for InferenceLogEvent objects. Its static initializer builds one field descriptor per
 * event field, each tagged through ProtobufTagBuilder with its own number: inferenceCommonLogEvent
 * 1, options 2, imageInfo 3.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class InferenceEventEncoder implements ObjectEncoder {
    /**
     * Single shared instance; the constructor is private.
     */
    static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();
    private static final FieldDescriptor imageInfoDescriptor;
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    private static final FieldDescriptor optionsDescriptor;

    private InferenceEventEncoder() {
    }

    static {
        // The tag numbers identify each field in encoded output, so changing or reusing one
        // changes the encoded form.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        ProtobufTagBuilder tagBuilder = new ProtobufTagBuilder();
        tagBuilder.setTag(1);
        inferenceCommonLogEventDescriptor = builder.withProperty(tagBuilder.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("options");
        ProtobufTagBuilder tagBuilder2 = new ProtobufTagBuilder();
        tagBuilder2.setTag(2);
        optionsDescriptor = builder2.withProperty(tagBuilder2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("imageInfo");
        ProtobufTagBuilder tagBuilder3 = new ProtobufTagBuilder();
        tagBuilder3.setTag(3);
        imageInfoDescriptor = builder3.withProperty(tagBuilder3.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The two untyped parameters are cast to the event and the encoder context; an argument of
        // another type raises ClassCastException.
        InferenceLogEvent event = (InferenceLogEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
