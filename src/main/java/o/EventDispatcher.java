package o;

/**
 * Declares how listeners are registered with an observable and how events reach them.
 */
interface EventDispatcher {
   void dispatch(Listener<?> listener, Observable observable, Event<?> event);

   void register(Listener<?> listener, Observable observable);
}
