/*
 * Holds a load's cancelled, failed and loading flags and a listener, with a toString ending in "
 * id=0}".
 */
package o;

public final class LoadRequest<D> {
    public boolean isCancelled;
    public boolean isFailed;
    public boolean isLoading;
    public Listener<D> callback;

    public interface Listener<D> {
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(64);
        MediaSessionCompat$QueueItem.INotificationSideChannel$Default(this, stringBuilder);
        stringBuilder.append(" id=");
        // The id is the literal 0 and is not read from any field.
        stringBuilder.append(0);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
