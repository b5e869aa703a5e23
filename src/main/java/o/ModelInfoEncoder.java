/*
 * Encodes a ModelInfo through an ObjectEncoderContext, using three descriptors built once at class
 * load with protobuf tags 1 to 3. The single INSTANCE shares them, and encode adds the fields in
 * tag order.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * An {@link com.google.firebase.encoders.ObjectEncoder} for encoding several fields of
 * {@link ModelInfo}.
 */
final class ModelInfoEncoder implements ObjectEncoder {

    static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();
    private static final FieldDescriptor modelTypeDescriptor;
    private static final FieldDescriptor isDownloadedDescriptor;
    private static final FieldDescriptor modelNameDescriptor;

    private ModelInfoEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the encoder is handed the wrong types.
        ModelInfo modelInfo = (ModelInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // modelType and isDownloaded are read from the model; an IOException from add propagates
        // to the caller.
        objectEncoderContext.add(modelTypeDescriptor, modelInfo.getModelType());
        objectEncoderContext.add(isDownloadedDescriptor, modelInfo.isDownloaded());
        // modelName is added with a null value rather than read from the model.
        objectEncoderContext.add(modelNameDescriptor, null);
    }

    static {
        // Tags 1, 2 and 3 match the order of the add calls in encode.
        FieldDescriptor.Builder builderAnnotatedWith = FieldDescriptor.builder("modelType");
        ProtobufProperty marshallingType = new ProtobufProperty();
        marshallingType.setTag(1);
        modelTypeDescriptor = builderAnnotatedWith.withProperty(marshallingType.getAnnotation()).build();
        FieldDescriptor.Builder builderAnnotatedWith2 = FieldDescriptor.builder("isDownloaded");
        ProtobufProperty marshallingType2 = new ProtobufProperty();
        marshallingType2.setTag(2);
        isDownloadedDescriptor = builderAnnotatedWith2.withProperty(marshallingType2.getAnnotation()).build();
        FieldDescriptor.Builder builderAnnotatedWith3 = FieldDescriptor.builder("modelName");
        ProtobufProperty marshallingType3 = new ProtobufProperty();
        marshallingType3.setTag(3);
        modelNameDescriptor = builderAnnotatedWith3.withProperty(marshallingType3.getAnnotation()).build();
    }
}
