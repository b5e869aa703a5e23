/*
 * Abstract base with two shared singletons: INotificationSideChannel() returns a NoOpWakeLock and
 * cancelAll() returns a CancellationToken. Subclasses implement the two abstract methods that take
 * an object, an optional second object and a long.
 */
package o;

abstract class isCancellationRequested {
    private static final isCancellationRequested cancelAll = new NoOpWakeLock(null);
    private static final isCancellationRequested INotificationSideChannel$Default = new CancellationToken(null);

    abstract void INotificationSideChannel(Object obj, long j);

    abstract <L> void INotificationSideChannel(Object obj, Object obj2, long j);

    static isCancellationRequested INotificationSideChannel() {
        return cancelAll;
    }

    static isCancellationRequested cancelAll() {
        return INotificationSideChannel$Default;
    }

    isCancellationRequested(isHeld isheld) {
    }
}
