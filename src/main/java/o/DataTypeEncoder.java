/*
 * Singleton ObjectEncoder for DirectionData objects, built on the Firebase encoders library; its
 * static block prepares two field descriptors, "type" with proto tag 1 and "dims" with tag 2.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class DataTypeEncoder implements ObjectEncoder {
    private static final FieldDescriptor DIMS_DESCRIPTOR;
    static final DataTypeEncoder INSTANCE = new DataTypeEncoder();
    private static final FieldDescriptor TYPE_DESCRIPTOR;

    static {
        ProtoProperty typeProperty = new ProtoProperty();
        // The tag set here reaches the descriptor through withProperty and is the field number
        // that the encoded field carries.
        typeProperty.setTag(1);
        TYPE_DESCRIPTOR = FieldDescriptor.builder("type")
                .withProperty(typeProperty.build()).build();
        ProtoProperty dimsProperty = new ProtoProperty();
        dimsProperty.setTag(2);
        DIMS_DESCRIPTOR = FieldDescriptor.builder("dims").withProperty(dimsProperty.build()).build();
    }

    /**
     * The private constructor makes INSTANCE the only instance this class creates.
     */
    private DataTypeEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj1) {
        obj = (DirectionData) obj;
        obj1 = (ObjectEncoderContext) obj1;
        throw null;
    }
}
