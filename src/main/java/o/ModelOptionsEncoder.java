/*
 * Singleton ObjectEncoder whose encode method casts its arguments to ModelOptions and
 * ObjectEncoderContext. A static initializer builds two field descriptors, maxResults with tag 1
 * and modelType with tag 2, once when the class loads.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class ModelOptionsEncoder implements ObjectEncoder {
    static final ModelOptionsEncoder INSTANCE = new ModelOptionsEncoder();
    private static final FieldDescriptor maxResultsDescriptor;
    private static final FieldDescriptor modelTypeDescriptor;

    static {
        // Each descriptor gets a property from its own ProtoFieldBuilder, and the tags 1 and 2
        // keep the two fields apart.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("maxResults");
        ProtoFieldBuilder maxResultsTag = new ProtoFieldBuilder();
        maxResultsTag.tag(1);
        maxResultsDescriptor = builder.withProperty(maxResultsTag.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("modelType");
        ProtoFieldBuilder modelTypeTag = new ProtoFieldBuilder();
        modelTypeTag.tag(2);
        modelTypeDescriptor = builder2.withProperty(modelTypeTag.build()).build();
    }

    /**
     * The private constructor makes INSTANCE the only instance.
     */
    private ModelOptionsEncoder() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ModelOptions options = (ModelOptions) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
