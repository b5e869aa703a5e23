/*
 * Runnable that delivers one event to one subscriber, so delivery can be handed to an executor.
 * When the subscriber method throws, the failure arrives wrapped in InvocationTargetException, and
 * its cause goes to the bus's exception handler with a context that names the bus, event, target
 * and method.
 */
package o;

import com.google.common.base.Preconditions;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.SubscriberExceptionContext;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;
import java.util.logging.Level;

final class SubscriberRunnable implements Runnable
{
    private Object event;
    private EventSubscriber subscriber;
    
    SubscriberRunnable(final EventSubscriber subscriber, final Object event) {
        this.subscriber = subscriber;
        this.event = event;
    }
    
    @Override
    public final void run() {
        try {
            // Errors and unchecked exceptions from dispatch itself, such as the Error raised for
            // an inaccessible method or a NullPointerException for a null event, are not caught
            // here and leave run.
            this.subscriber.dispatch(this.event);
        }
        catch (InvocationTargetException ex) {
            final EventBus bus = this.subscriber.bus;
            final Throwable cause = ex.getCause();
            final EventSubscriber subscriber = this.subscriber;
            final SubscriberExceptionContext subscriberExceptionContext = new SubscriberExceptionContext(subscriber.bus, this.event, subscriber.target, subscriber.method);
            Preconditions.checkNotNull(cause);
            Preconditions.checkNotNull(subscriberExceptionContext);
            // If the handler throws as well, both exceptions are logged at SEVERE on the bus
            // logger instead of propagating, so run still returns normally.
            try {
                bus.exceptionHandler.handleException(cause, subscriberExceptionContext);
            }
            catch (Throwable t) {
                EventBus.logger.log(Level.SEVERE, String.format(Locale.ROOT, "Exception %s thrown while handling exception: %s", t, cause), t);
            }
        }
    }
}
