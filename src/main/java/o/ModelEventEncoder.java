/*
 * Provides a single ObjectEncoder instance for ModelEvent, built in the static initializer along
 * with three field descriptors. The descriptors are named modelType, isSuccessful and modelName
 * and carry proto tags 1, 2 and 3. encode casts its arguments to ModelEvent and
 * ObjectEncoderContext.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class ModelEventEncoder implements ObjectEncoder {
    static final ModelEventEncoder INSTANCE;
    private static final FieldDescriptor IS_SUCCESSFUL;
    private static final FieldDescriptor MODEL_NAME;
    private static final FieldDescriptor MODEL_TYPE;

    private ModelEventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ModelEvent black_bag = (ModelEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        final ModelEventEncoder modelEventEncoder;
        FieldDescriptor.Builder builder;
        modelEventEncoder = new ModelEventEncoder();
        INSTANCE = modelEventEncoder;
        // Each descriptor is built from its field name plus a property from a new
        // ProtoFieldBuilder holding that field's tag.
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("modelType");
        ProtoFieldBuilder property = new ProtoFieldBuilder();
        property.tag(1);
        builder2 = builder2.withProperty(property.build());
        MODEL_TYPE = builder2.build();
        builder = FieldDescriptor.builder("isSuccessful");
        // A fresh builder per field keeps each tag separate, so modelType's tag 1 cannot leak into
        // isSuccessful.
        property = new ProtoFieldBuilder();
        property.tag(2);
        builder = builder.withProperty(property.build());
        IS_SUCCESSFUL = builder.build();
        builder = FieldDescriptor.builder("modelName");
        property = new ProtoFieldBuilder();
        property.tag(3);
        builder = builder.withProperty(property.build());
        MODEL_NAME = builder.build();
    }
}
