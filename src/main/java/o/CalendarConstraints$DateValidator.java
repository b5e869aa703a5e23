/*
 * Encodes an onSelectionChanged value with Firebase encoders through one shared INSTANCE, using
 * three field descriptors named modelType, isSuccessful and modelName. The descriptors are built
 * once in the static initializer. Each one carries a property made from a
 * setTextEndPaddingResource that was given its own number.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class CalendarConstraints$DateValidator implements ObjectEncoder {
    static final CalendarConstraints$DateValidator INSTANCE;
    private static final FieldDescriptor IS_SUCCESSFUL_DESCRIPTOR;
    private static final FieldDescriptor MODEL_NAME_DESCRIPTOR;
    private static final FieldDescriptor MODEL_TYPE_DESCRIPTOR;
    
    private CalendarConstraints$DateValidator() {
    }
    
    @Override
    public final void encode(final Object o, final Object o2) {
        // Both arguments arrive as Object and are cast before use, so a value of another type
        // fails here with ClassCastException.
        final onSelectionChanged onSelectionChanged = (onSelectionChanged)o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)o2;
        throw null;
    }
    
    static {
        INSTANCE = new CalendarConstraints$DateValidator();
        // Numbers run 1, 2, 3 in the order modelType, isSuccessful, modelName, and each descriptor
        // uses a fresh setTextEndPaddingResource so one number is not carried into the next.
        final FieldDescriptor.Builder builder = FieldDescriptor.builder("modelType");
        final setTextEndPaddingResource setTextEndPaddingResource = new setTextEndPaddingResource();
        setTextEndPaddingResource.cancelAll(1);
        MODEL_TYPE_DESCRIPTOR = builder.withProperty(setTextEndPaddingResource.cancelAll()).build();
        final FieldDescriptor.Builder builder2 = FieldDescriptor.builder("isSuccessful");
        final setTextEndPaddingResource setTextEndPaddingResource2 = new setTextEndPaddingResource();
        setTextEndPaddingResource2.cancelAll(2);
        IS_SUCCESSFUL_DESCRIPTOR = builder2.withProperty(setTextEndPaddingResource2.cancelAll()).build();
        final FieldDescriptor.Builder builder3 = FieldDescriptor.builder("modelName");
        final setTextEndPaddingResource setTextEndPaddingResource3 = new setTextEndPaddingResource();
        setTextEndPaddingResource3.cancelAll(3);
        MODEL_NAME_DESCRIPTOR = builder3.withProperty(setTextEndPaddingResource3.cancelAll()).build();
    }
}
