/*
 * Adapter that forwards calls to a loadImageBytes callback, casting the object argument or
 * converting the string argument before each forward.
 */
package o;

final class WebImage implements isAtLeastIceCreamSandwichMR1
{
    final loadImageBytes callback;
    
    @Override
    public final void cancel(final Object o) {
        this.callback.INotificationSideChannel((VisibleForTesting)o);
    }
    
    @Override
    public final void cancelAll(final String s) {
        // Converts the string with MediaSessionCompat$QueueItem before the callback sees it.
        this.callback.cancelAll(MediaSessionCompat$QueueItem.INotificationSideChannel$Default(s));
    }
    
    /**
     * Only the callback is kept. The owner argument is not stored.
     */
    WebImage(final CallbackOwner owner, final loadImageBytes callback) {
        this.callback = callback;
    }
}
