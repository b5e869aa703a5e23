/*
 * Singleton Firebase ObjectEncoder for LogEvent, with one FieldDescriptor per event field, built
 * once in a static initializer.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class LogEventEncoder implements ObjectEncoder {
    static final LogEventEncoder INSTANCE = new LogEventEncoder();
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    private static final FieldDescriptor imageInfoDescriptor;
    private static final FieldDescriptor optionsDescriptor;

    static {
        // Each descriptor pairs a field name with a property annotation whose tag is set
        // explicitly: inferenceCommonLogEvent 1, options 2, imageInfo 3; the tag, not declaration
        // order, identifies the field, so tags must stay unique.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        PropertyAnnotationBuilder prop = new PropertyAnnotationBuilder();
        prop.setTag(1);
        inferenceCommonLogEventDescriptor = builder.withProperty(prop.build()).build();

        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("options");
        PropertyAnnotationBuilder prop2 = new PropertyAnnotationBuilder();
        prop2.setTag(2);
        optionsDescriptor = builder2.withProperty(prop2.build()).build();

        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("imageInfo");
        PropertyAnnotationBuilder prop3 = new PropertyAnnotationBuilder();
        prop3.setTag(3);
        imageInfoDescriptor = builder3.withProperty(prop3.build()).build();
    }

    /**
     * Private so INSTANCE is the only instance.
     */
    private LogEventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object ctx) {
        // Unchecked casts: any other argument types fail here with ClassCastException.
        LogEvent logEvent = (LogEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        throw null;
    }
}
