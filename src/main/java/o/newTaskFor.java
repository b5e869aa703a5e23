package o;

public final class newTaskFor<T> {

    private AbstractScheduledService$Scheduler<T> scheduler;
    public T value;
    public int depth;

    public newTaskFor(AbstractScheduledService$Scheduler<T> scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Sets the value once; at a positive depth it is first prefixed with that many "[" and converted by the scheduler.
     */
    public void setValue(T value) {
        // Only the first non-null value is kept. Later calls change nothing, and a null argument
        // leaves the slot open.
        if (this.value == null) {
            int depth = this.depth;
            // A zero or negative depth stores the value unconverted.
            if (depth > 0) {
                AbstractScheduledService$Scheduler<T> scheduler = this.scheduler;
                String prefix = AesSivKeyManager.cancel((CharSequence) "[", depth);
                // The incoming value is converted to text before the prefix goes in front of it.
                String text = this.scheduler.INotificationSideChannel(value);
                StringBuilder sb = new StringBuilder();
                sb.append(prefix);
                sb.append((Object) text);
                value = scheduler.INotificationSideChannel$Default(sb.toString());
            }
            this.value = value;
        }
    }
}
