/*
 * Single-method interface whose implementations receive a CrashlyticsBackgroundWorker in runWith.
 */
package o;

public interface WorkerRunner {
    void runWith(CrashlyticsBackgroundWorker crashlyticsBackgroundWorker);
}
