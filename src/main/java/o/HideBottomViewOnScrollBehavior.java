/*
 * A Firebase ObjectEncoder singleton for getSavedState values that describes four fields:
 * errorCode, hasResult, isColdCall and imageInfo. Each FieldDescriptor carries a property built
 * from a setTitleEnabled whose number is set to 1, 2, 3 and 4 in turn.
 */
package o;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

final class HideBottomViewOnScrollBehavior implements ObjectEncoder {
    /**
     * This is the shared instance; the private constructor keeps it the only one.
     */
    static final HideBottomViewOnScrollBehavior cancel = new HideBottomViewOnScrollBehavior();
    private static final FieldDescriptor INotificationSideChannel;
    private static final FieldDescriptor INotificationSideChannel$Default;
    private static final FieldDescriptor cancelAll;
    private static final FieldDescriptor notify;

    static {
        // The descriptors are built once at class load, so their numbers stay fixed for the life
        // of the process; keep each number distinct when adding a field.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        setTitleEnabled errorCodeTag = new setTitleEnabled();
        errorCodeTag.INotificationSideChannel(1);
        INotificationSideChannel = errorCodeBuilder.withProperty(errorCodeTag.cancelAll()).build();
        FieldDescriptor.Builder hasResultBuilder = FieldDescriptor.builder("hasResult");
        setTitleEnabled hasResultTag = new setTitleEnabled();
        hasResultTag.INotificationSideChannel(2);
        INotificationSideChannel$Default = hasResultBuilder.withProperty(hasResultTag.cancelAll()).build();
        FieldDescriptor.Builder coldCallBuilder = FieldDescriptor.builder("isColdCall");
        setTitleEnabled coldCallTag = new setTitleEnabled();
        coldCallTag.INotificationSideChannel(3);
        cancelAll = coldCallBuilder.withProperty(coldCallTag.cancelAll()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        setTitleEnabled imageInfoTag = new setTitleEnabled();
        imageInfoTag.INotificationSideChannel(4);
        notify = imageInfoBuilder.withProperty(imageInfoTag.cancelAll()).build();
    }

    private HideBottomViewOnScrollBehavior() {
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // A value that is not a getSavedState, or a context that is not an ObjectEncoderContext,
        // fails at these casts with ClassCastException.
        getSavedState state = (getSavedState) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
