/*
 * Encodes objects through Firebase's ObjectEncoder interface, from one shared instance. The static
 * block builds seven named field descriptors, from durationMs to rotationDegrees. Each descriptor
 * gets a property object made by a setTextEndPaddingResource after cancelAll is given that field's
 * number, 1 through 7. Encoding takes a parseDrawableXml value together with an
 * ObjectEncoderContext.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class DateSelector implements ObjectEncoder {

    /**
     * Single shared instance; the constructor is private, so callers use this one.
     */
    static final DateSelector INSTANCE = new DateSelector();

    private DateSelector() {}

    private static final FieldDescriptor DURATION_MS;
    private static final FieldDescriptor IMAGE_SOURCE;
    private static final FieldDescriptor IMAGE_FORMAT;
    private static final FieldDescriptor IMAGE_BYTE_SIZE;
    private static final FieldDescriptor IMAGE_WIDTH;
    private static final FieldDescriptor IMAGE_HEIGHT;
    private static final FieldDescriptor ROTATION_DEGREES;

    static {
        // Each block of three lines pairs a field name with a distinct number, so adding a field
        // means choosing an unused number, for example 8, and repeating the same builder,
        // cancelAll(n) and withProperty steps.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("durationMs");
        setTextEndPaddingResource protobuf = new setTextEndPaddingResource();
        protobuf.cancelAll(1);
        // The no-argument cancelAll is called after cancelAll(1), so the property is taken once
        // the number has been set.
        DURATION_MS = builder.withProperty(protobuf.cancelAll()).build();
        FieldDescriptor.Builder builder1 = FieldDescriptor.builder("imageSource");
        setTextEndPaddingResource protobuf1 = new setTextEndPaddingResource();
        protobuf1.cancelAll(2);
        IMAGE_SOURCE = builder1.withProperty(protobuf1.cancelAll()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("imageFormat");
        setTextEndPaddingResource protobuf2 = new setTextEndPaddingResource();
        protobuf2.cancelAll(3);
        IMAGE_FORMAT = builder2.withProperty(protobuf2.cancelAll()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("imageByteSize");
        setTextEndPaddingResource protobuf3 = new setTextEndPaddingResource();
        protobuf3.cancelAll(4);
        IMAGE_BYTE_SIZE = builder3.withProperty(protobuf3.cancelAll()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("imageWidth");
        setTextEndPaddingResource protobuf4 = new setTextEndPaddingResource();
        protobuf4.cancelAll(5);
        IMAGE_WIDTH = builder4.withProperty(protobuf4.cancelAll()).build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder("imageHeight");
        setTextEndPaddingResource protobuf5 = new setTextEndPaddingResource();
        protobuf5.cancelAll(6);
        IMAGE_HEIGHT = builder5.withProperty(protobuf5.cancelAll()).build();
        FieldDescriptor.Builder builder6 = FieldDescriptor.builder("rotationDegrees");
        setTextEndPaddingResource protobuf6 = new setTextEndPaddingResource();
        protobuf6.cancelAll(7);
        ROTATION_DEGREES = builder6.withProperty(protobuf6.cancelAll()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The first argument must be a parseDrawableXml and the second an ObjectEncoderContext, or
        // these casts throw ClassCastException.
        parseDrawableXml value = (parseDrawableXml) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
