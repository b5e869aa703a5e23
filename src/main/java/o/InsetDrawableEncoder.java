/*
 * Declares one shared Firebase ObjectEncoder with three field descriptors, modelType, isDownloaded
 * and modelName. They are tagged 1, 2 and 3 and built once in the static initializer.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class InsetDrawableEncoder implements ObjectEncoder {
    static final InsetDrawableEncoder INSTANCE = new InsetDrawableEncoder();
    private static final FieldDescriptor MODEL_TYPE;
    private static final FieldDescriptor IS_DOWNLOADED;
    private static final FieldDescriptor MODEL_NAME;

    static {
        // Each descriptor carries a tag from FieldTagBuilder, so encoded fields can be identified
        // by number as well as by name.
        FieldDescriptor.Builder modelTypeBuilder = FieldDescriptor.builder("modelType");
        FieldTagBuilder modelTypeTag = new FieldTagBuilder();
        modelTypeTag.setTag(1);
        MODEL_TYPE = modelTypeBuilder.withProperty(modelTypeTag.build()).build();
        FieldDescriptor.Builder isDownloadedBuilder = FieldDescriptor.builder("isDownloaded");
        FieldTagBuilder isDownloadedTag = new FieldTagBuilder();
        isDownloadedTag.setTag(2);
        IS_DOWNLOADED = isDownloadedBuilder.withProperty(isDownloadedTag.build()).build();
        FieldDescriptor.Builder modelNameBuilder = FieldDescriptor.builder("modelName");
        FieldTagBuilder modelNameTag = new FieldTagBuilder();
        modelNameTag.setTag(3);
        MODEL_NAME = modelNameBuilder.withProperty(modelNameTag.build()).build();
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private InsetDrawableEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) {
        // The value must be a ModelInfo and the context an ObjectEncoderContext; any other type
        // fails the cast with ClassCastException.
        ModelInfo modelInfo = (ModelInfo) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
