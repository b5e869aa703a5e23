/*
 * Takes the handle of a wrapped provider and clears the provider reference on cancel, before the
 * base cancellation runs.
 */
package o;

public class ForwardingAdapter extends HandleOwner implements DelegateConsumer {
    private HandleProvider delegate;

    public ForwardingAdapter(HandleProvider delegate) {
        super(delegate.getHandle());
        this.delegate = delegate;
    }

    @Override // o.HandleOwner
    public void cancel(CancelSignal signal) {
        delegate = null;
        super.cancel(signal);
    }
}
