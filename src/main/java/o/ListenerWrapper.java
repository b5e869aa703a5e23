/*
 * Adapts an EventInterceptorListener to EventHandlerStub by forwarding each event's arguments
 * unchanged.
 */
package o;

import android.os.Bundle;

final class ListenerWrapper extends EventHandlerStub
{
    private final EventInterceptorListener listener;
    
    ListenerWrapper(final EventInterceptorListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void onEvent(final String s, final String s2, final Bundle bundle, final long n) {
        this.listener.interceptEvent(s, s2, bundle, n);
    }
    
    @Override
    public final int id() {
        // Uses the listener's identity hash, so two wrappers around the same listener report the
        // same id.
        return System.identityHashCode(this.listener);
    }
}
