/*
 * Records each suppressed throwable in the pool's list for its target and rejects a throwable that
 * would suppress itself.
 */
package o;

final class SuppressionStrategy extends SuppressionStrategyBase {
    private final ThrowableListMap pool = new ThrowableListMap();

    @Override
    public final void addSuppressed(Throwable target, Throwable suppressed) {
        if (suppressed == target) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }
        this.pool.getList(target, true).add(suppressed);
    }
}
