/*
 * Singleton ObjectEncoder for ShapeAppearancePathProvider$PathListener values. Its field
 * descriptors "type" and "dims" are built once, at class load. encode casts its two arguments to
 * the listener type and to ObjectEncoderContext.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class ShapePathEncoder implements ObjectEncoder {
    static final ShapePathEncoder INSTANCE = new ShapePathEncoder();
    private static final FieldDescriptor TYPE_DESCRIPTOR;
    private static final FieldDescriptor DIMS_DESCRIPTOR;

    private ShapePathEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ShapeAppearancePathProvider$PathListener pathListener = (ShapeAppearancePathProvider$PathListener) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Each descriptor gets one property from a FieldPropertyBuilder. cancel receives 1 for
        // "type" and 2 for "dims", and cancelAll then yields the value passed to withProperty.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("type");
        FieldPropertyBuilder propertyBuilder = new FieldPropertyBuilder();
        propertyBuilder.cancel(1);
        TYPE_DESCRIPTOR = builder.withProperty(propertyBuilder.cancelAll()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("dims");
        FieldPropertyBuilder propertyBuilder2 = new FieldPropertyBuilder();
        propertyBuilder2.cancel(2);
        DIMS_DESCRIPTOR = builder2.withProperty(propertyBuilder2.cancelAll()).build();
    }
}
