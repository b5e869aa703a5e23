/*
 * Singleton Runnable whose run calls DeferredTask.execute once per invocation. The class
 * initializer and each run also store a value derived from state into the static index.
 */
package o;

public final class DeferredTaskRunner implements Runnable {
    private static int index;
    public static final DeferredTaskRunner INSTANCE;
    private static int state = 1;

    static {
        // INSTANCE is the only instance, and the private constructor prevents any other.
        INSTANCE = new DeferredTaskRunner();
        int next = state + 89;
        index = next % 128;
        int parity = next % 2;
    }

    private DeferredTaskRunner() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        // state is never changed, so only the even branch is taken
        int next = state + 109;
        index = next % 128;
        if (next % 2 != 0) {
            DeferredTask.execute();
            int length = ((Object[]) null).length;
            return;
        }
        DeferredTask.execute();
    }
}
