/*
 * Holds a TargetIds and an AnimatorProvider so that run() later passes both to the static
 * TargetIds.dispatch.
 */
package app;

final class TargetIdsRunnable implements Runnable {
    final AnimatorProvider provider;
    final TargetIds targetIds;

    @Override
    public final void run() {
        TargetIds.dispatch(this.targetIds, this.provider);
    }

    TargetIdsRunnable(TargetIds targetIds, AnimatorProvider provider) {
        this.targetIds = targetIds;
        this.provider = provider;
    }
}
