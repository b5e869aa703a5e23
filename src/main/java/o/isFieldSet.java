/*
 * Adapts the isAtLeastIceCreamSandwichMR1 callbacks onto a loadImageBytes target: cancel ignores
 * its argument and triggers the no-argument call, while cancelAll converts the string first.
 */
package o;

final class isFieldSet implements isAtLeastIceCreamSandwichMR1 {
    final loadImageBytes RemoteActionCompatParcelizer;

    @Override // o.isAtLeastIceCreamSandwichMR1
    public final void cancel(Object obj) {
        this.RemoteActionCompatParcelizer.INotificationSideChannel$Default();
    }

    @Override // o.isAtLeastIceCreamSandwichMR1
    public final void cancelAll(String str) {
        this.RemoteActionCompatParcelizer.cancelAll(MediaSessionCompat$QueueItem.INotificationSideChannel$Default(str));
    }

    /**
     * The dispatcher argument is not kept.
     */
    isFieldSet(ResultDispatcher dispatcher, loadImageBytes bytes) {
        this.RemoteActionCompatParcelizer = bytes;
    }
}
