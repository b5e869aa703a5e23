/*
 * Encoder for FrameMetadata whose static block builds seven field descriptors, one per metadata
 * field. Each descriptor carries a protobuf field number from 1 to 7, in declaration order. The
 * descriptors are static and shared by INSTANCE, which is the only instance because the
 * constructor is private. encode casts its two arguments to the metadata and the encoder context.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * A {@link com.google.firebase.encoders.ObjectEncoder} for {@link FrameMetadata}.
 */
final class FrameMetadataEncoder implements ObjectEncoder {

    /**
     * Single shared encoder; callers use this rather than constructing one.
     */
    static final FrameMetadataEncoder INSTANCE = new FrameMetadataEncoder();
    /**
     * Each descriptor pairs a field name with its protobuf tag and is built once during class
     * initialization.
     */
    private static final FieldDescriptor durationMsDescriptor;
    private static final FieldDescriptor imageSourceDescriptor;
    private static final FieldDescriptor imageFormatDescriptor;
    private static final FieldDescriptor imageByteSizeDescriptor;
    private static final FieldDescriptor imageWidthDescriptor;
    private static final FieldDescriptor imageHeightDescriptor;
    private static final FieldDescriptor rotationDegreesDescriptor;

    private FrameMetadataEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        FrameMetadata frameMetadata = (FrameMetadata) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Each block follows the same three steps: name the field, set its tag on a fresh
        // ProtobufProperty, then attach that property's annotation and build.
        FieldDescriptor.Builder builderAnnotatedWith = FieldDescriptor.builder("durationMs");
        ProtobufProperty marshallingType = new ProtobufProperty();
        // Tags must stay unique and stable because they identify fields in the encoded protobuf
        // form; durationMs takes 1.
        marshallingType.setTag(1);
        durationMsDescriptor = builderAnnotatedWith.withProperty(marshallingType.getAnnotation()).build();
        FieldDescriptor.Builder builderAnnotatedWith2 = FieldDescriptor.builder("imageSource");
        ProtobufProperty marshallingType2 = new ProtobufProperty();
        marshallingType2.setTag(2);
        imageSourceDescriptor = builderAnnotatedWith2.withProperty(marshallingType2.getAnnotation()).build();
        FieldDescriptor.Builder builderAnnotatedWith3 = FieldDescriptor.builder("imageFormat");
        ProtobufProperty marshallingType3 = new ProtobufProperty();
        marshallingType3.setTag(3);
        imageFormatDescriptor = builderAnnotatedWith3.withProperty(marshallingType3.getAnnotation()).build();
        FieldDescriptor.Builder builderAnnotatedWith4 = FieldDescriptor.builder("imageByteSize");
        ProtobufProperty marshallingType4 = new ProtobufProperty();
        marshallingType4.setTag(4);
        imageByteSizeDescriptor = builderAnnotatedWith4.withProperty(marshallingType4.getAnnotation()).build();
        FieldDescriptor.Builder builderAnnotatedWith5 = FieldDescriptor.builder("imageWidth");
        ProtobufProperty marshallingType5 = new ProtobufProperty();
        marshallingType5.setTag(5);
        imageWidthDescriptor = builderAnnotatedWith5.withProperty(marshallingType5.getAnnotation()).build();
        FieldDescriptor.Builder builderAnnotatedWith6 = FieldDescriptor.builder("imageHeight");
        ProtobufProperty marshallingType6 = new ProtobufProperty();
        marshallingType6.setTag(6);
        imageHeightDescriptor = builderAnnotatedWith6.withProperty(marshallingType6.getAnnotation()).build();
        // rotationDegrees takes the last tag, 7, so any added field needs the next unused number.
        FieldDescriptor.Builder builderAnnotatedWith7 = FieldDescriptor.builder("rotationDegrees");
        ProtobufProperty marshallingType7 = new ProtobufProperty();
        marshallingType7.setTag(7);
        rotationDegreesDescriptor = builderAnnotatedWith7.withProperty(marshallingType7.getAnnotation()).build();
    }
}
