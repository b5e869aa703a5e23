/*
 * Bridges a callback-style wait into a completer. When a completer is attached, it wraps the
 * session, the completer and the dispatcher in a new callback, records that callback in the shared
 * list, and registers it with the dispatcher. The list comes from the caller, so several waiters
 * can collect callbacks into the same list.
 */
package o;

import java.util.List;

public final class CaptureResultWaiter implements setElevation.cancelAll {

    public final getContentPaddingBottom session;

    public final setGravity dispatcher;

    /**
     * Caller-owned list: every attachCompleter call appends one more callback, and nothing here
     * removes one.
     */
    public final List pendingCallbacks;

    public CaptureResultWaiter(getContentPaddingBottom session, setGravity dispatcher, List list) {
        this.session = session;
        this.dispatcher = dispatcher;
        this.pendingCallbacks = list;
    }

    @Override
    public final Object attachCompleter(final setElevation.notify notify) {
        final CaptureResultWaiter waiter = this;
        final getContentPaddingBottom session = waiter.session;
        final setGravity dispatcher = waiter.dispatcher;
        final List pendingCallbacks = waiter.pendingCallbacks;

        getContentPaddingBottom$4 callback = new getContentPaddingBottom$4(session, notify, dispatcher);
        // The callback is added before registration so that it is already in the list if the
        // dispatcher runs it right away.
        pendingCallbacks.add(callback);
        ((setThumbTintList) dispatcher).INotificationSideChannel(setNavigationContentDescription.INotificationSideChannel(), callback);
        // The fixed label "waitForCaptureResult" is what attachCompleter hands back as its result
        // object.
        return "waitForCaptureResult";
    }

    public static final class Attrs {
        public static final int ATTR_A;
        public static final int ATTR_B;
        public static final int ATTR_C;
        public static final int ATTR_D;
        public static final int ATTR_E;
        public static final int ATTR_F;

        public static final int[] ATTRS_A;
        public static final int[] ATTRS_B;
        public static final int[] ATTRS_C;

        static {
            ATTR_A = 0;
            ATTR_B = 0;
            ATTR_C = 2;
            ATTR_D = 0;
            ATTR_E = 1;
            ATTR_F = 1;

            ATTRS_A = new int[]{2130969302};
            ATTRS_B = new int[]{2130969302, 2130969405};
            ATTRS_C = new int[]{2130969037, 2130969038, 2130969302};
        }
    }
}
