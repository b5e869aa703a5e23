/*
 * Registry whose shared static callback relays each notification by casting the listener and
 * sender to their concrete types and calling the listener's cancelAll with the sender and the int
 * argument.
 */
package o;

public class ChangeCallbackRegistry extends onFrameMetricsAvailable<FrameMetricsAggregator$FrameMetricsBaseImpl.cancel, FrameMetricsAggregator$FrameMetricsBaseImpl, Void> {
    private static final onFrameMetricsAvailable.INotificationSideChannel<FrameMetricsAggregator$FrameMetricsBaseImpl.cancel, FrameMetricsAggregator$FrameMetricsBaseImpl, Void> callback = new onFrameMetricsAvailable.INotificationSideChannel() {

        @Override // o.onFrameMetricsAvailable.INotificationSideChannel
        public final void cancelAll(Object listener, Object sender, int arg) {
            ((FrameMetricsAggregator$FrameMetricsBaseImpl.cancel) listener).cancelAll((FrameMetricsAggregator$FrameMetricsBaseImpl) sender, arg);
        }
    };

    public ChangeCallbackRegistry() {
        // Every instance passes the same stateless callback to the superclass.
        super(callback);
    }
}
