/*
 * Firebase ObjectEncoder for ModelRequestInfo, used through a single shared instance. Its static
 * setup builds two field descriptors, maxResults carrying tag 1 and modelType carrying tag 2.
 */
package internal;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class ModelRequestEncoder implements ObjectEncoder {
    /**
     * Shared instance; the private constructor prevents creating others.
     */
    static final ModelRequestEncoder INSTANCE = new ModelRequestEncoder();
    private static final FieldDescriptor MAX_RESULTS;
    private static final FieldDescriptor MODEL_TYPE;

    private ModelRequestEncoder() {
    }

    static {
        // Each descriptor pairs the field name with a tag property built by ProtoTagBuilder, so an
        // encoder that reads the property can number the field.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("maxResults");
        ProtoTagBuilder tagBuilder = new ProtoTagBuilder();
        tagBuilder.setTag(1);
        MAX_RESULTS = builder.withProperty(tagBuilder.build()).build();
        builder = FieldDescriptor.builder("modelType");
        tagBuilder = new ProtoTagBuilder();
        tagBuilder.setTag(2);
        MODEL_TYPE = builder.withProperty(tagBuilder.build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ModelRequestInfo request = (ModelRequestInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
