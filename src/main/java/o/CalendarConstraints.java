/*
 * Encodes a MonthsPagerAdapter$ViewHolder with Firebase encoders through one shared INSTANCE,
 * describing two fields, type and dims. Each descriptor is built in the static initializer with a
 * property from a new setTextEndPaddingResource, numbered 1 for type and 2 for dims.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class CalendarConstraints implements ObjectEncoder {
    static final CalendarConstraints INSTANCE;
    private static final FieldDescriptor DIMS_DESCRIPTOR;
    private static final FieldDescriptor TYPE_DESCRIPTOR;
    
    private CalendarConstraints() {
    }
    
    @Override
    public final void encode(final Object o, final Object o2) {
        // Both arguments arrive as Object and are cast, so passing any other types raises
        // ClassCastException.
        final MonthsPagerAdapter$ViewHolder monthsPagerAdapter$ViewHolder = (MonthsPagerAdapter$ViewHolder)o;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)o2;
        throw null;
    }
    
    static {
        INSTANCE = new CalendarConstraints();
        final FieldDescriptor.Builder builder = FieldDescriptor.builder("type");
        final setTextEndPaddingResource setTextEndPaddingResource = new setTextEndPaddingResource();
        setTextEndPaddingResource.cancelAll(1);
        TYPE_DESCRIPTOR = builder.withProperty(setTextEndPaddingResource.cancelAll()).build();
        final FieldDescriptor.Builder builder2 = FieldDescriptor.builder("dims");
        final setTextEndPaddingResource setTextEndPaddingResource2 = new setTextEndPaddingResource();
        setTextEndPaddingResource2.cancelAll(2);
        DIMS_DESCRIPTOR = builder2.withProperty(setTextEndPaddingResource2.cancelAll()).build();
    }
}
