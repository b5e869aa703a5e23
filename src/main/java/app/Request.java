/*
 * Contract for a load request that is started, paused, cleared, copied and compared, with
 * LoadState naming the stages a load passes through.
 */
package app;

public interface Request {
    public static enum LoadState {
        RUNNING(false),
        PAUSED(false),
        CLEARED(false),
        SUCCESS(true),
        FAILED(true);

        /**
         * True only for SUCCESS and FAILED; RUNNING, PAUSED and CLEARED count as not yet complete.
         */
        final boolean isComplete;

        private LoadState(boolean isComplete) {
            this.isComplete = isComplete;
        }
    }

    boolean canCancel(LoadRequest request);

    void begin(LoadRequest request);

    Request copy();

    boolean isRunning();

    boolean isPaused(LoadRequest request);

    void clear(LoadRequest request);

    boolean isEquivalentTo(LoadRequest request);
}
