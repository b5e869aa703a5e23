/*
 * Wraps one subscriber method on one target object of a Guava EventBus and invokes that method
 * reflectively for each event. create builds the plain class when the method carries
 * AllowConcurrentEvents and otherwise builds SynchronizedSubscriber, whose dispatch locks on the
 * subscriber so calls to the same method on the same target never overlap. SubscriberRunnable
 * reads the bus field to reach the bus's exception handler when a dispatch fails.
 */
package o;

import com.google.common.base.Preconditions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

class EventSubscriber
{
    com.google.common.eventbus.EventBus bus;
    final Method method;
    final Executor executor;
    final Object target;
    
    static EventSubscriber create(final com.google.common.eventbus.EventBus eventBus, final Object o, final Method method) {
        EventSubscriber synchronizedSubscriber;
        if (method.getAnnotation(com.google.common.eventbus.AllowConcurrentEvents.class) != null) {
            synchronizedSubscriber = new EventSubscriber(eventBus, o, method);
        }
        else {
            synchronizedSubscriber = new SynchronizedSubscriber(eventBus, o, method);
        }
        return synchronizedSubscriber;
    }
    
    private EventSubscriber(final com.google.common.eventbus.EventBus bus, final Object o, final Method method) {
        this.bus = bus;
        this.target = Preconditions.checkNotNull(o);
        (this.method = method).setAccessible(true);
        this.executor = bus.executor;
    }
    
    void dispatch(final Object o) throws InvocationTargetException {
        try {
            // A null event fails checkNotNull with a NullPointerException before the subscriber
            // method runs.
            this.method.invoke(this.target, Preconditions.checkNotNull(o));
        }
        catch (IllegalAccessException ex2) {
            final StringBuilder sb = new StringBuilder("Method became inaccessible: ");
            sb.append(o);
            throw new Error(sb.toString(), ex2);
        }
        catch (IllegalArgumentException ex) {
            final StringBuilder sb2 = new StringBuilder("Method rejected target/argument: ");
            sb2.append(o);
            throw new Error(sb2.toString(), ex);
        }
        catch (final InvocationTargetException ex3) {
            // An Error thrown by the subscriber is rethrown unwrapped so that it propagates as is;
            // any other cause stays wrapped so the caller can pass it to the bus's exception
            // handler.
            if (ex3.getCause() instanceof Error) {
                throw (Error)ex3.getCause();
            }
            throw ex3;
        }
    }
    
    @Override
    public final int hashCode() {
        // The hash mixes the method's hash with the target's identity hash to match equals, which
        // compares targets by reference; two subscribers on equal but distinct target objects are
        // therefore unequal.
        return (this.method.hashCode() + 31) * 31 + System.identityHashCode(this.target);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof EventSubscriber)) {
            return false;
        }
        final EventSubscriber eventSubscriber = (EventSubscriber)o;
        return this.target == eventSubscriber.target && this.method.equals(eventSubscriber.method);
    }
    
    static final class SynchronizedSubscriber extends EventSubscriber
    {
        private SynchronizedSubscriber(final com.google.common.eventbus.EventBus eventBus, final Object o, final Method method) {
            super(eventBus, o, method);
        }
        
        @Override
        final void dispatch(final Object o) throws InvocationTargetException {
            // Locking on this subscriber instance serializes concurrent events delivered to this
            // method on this target.
            synchronized (this) {
                super.dispatch(o);
            }
        }
    }
}
