/*
 * Firebase ObjectEncoder for LogEvent, held as the single INSTANCE, whose static block describes
 * three fields: "inferenceCommonLogEvent" with tag 1, "options" with tag 2 and "imageInfo" with
 * tag 3.
 */
package app;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class LogEventEncoder implements ObjectEncoder {
    static final LogEventEncoder INSTANCE;
    private static final FieldDescriptor inferenceCommonLogEventDescriptor;
    private static final FieldDescriptor optionsDescriptor;
    private static final FieldDescriptor imageInfoDescriptor;

    /**
     * Private so INSTANCE is the only object of this class.
     */
    private LogEventEncoder() {
        super();
    }

    @Override
    public void encode(Object object, Object encoderContext) {
        LogEvent event = (LogEvent) object;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }

    static {
        INSTANCE = new LogEventEncoder();
        // Each field gets a fresh FieldPropertyBuilder whose tag is attached to the descriptor as
        // a property; the tags number the fields 1 to 3 in declaration order and must not repeat
        // within this encoder.
        FieldPropertyBuilder inferenceCommonLogEventProperty = new FieldPropertyBuilder();
        inferenceCommonLogEventProperty.tag(1);
        inferenceCommonLogEventDescriptor = FieldDescriptor.builder("inferenceCommonLogEvent").withProperty(inferenceCommonLogEventProperty.build()).build();
        FieldPropertyBuilder optionsProperty = new FieldPropertyBuilder();
        optionsProperty.tag(2);
        optionsDescriptor = FieldDescriptor.builder("options").withProperty(optionsProperty.build()).build();
        FieldPropertyBuilder imageInfoProperty = new FieldPropertyBuilder();
        imageInfoProperty.tag(3);
        imageInfoDescriptor = FieldDescriptor.builder("imageInfo").withProperty(imageInfoProperty.build()).build();
    }
}
