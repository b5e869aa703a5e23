/*
 * Runs a task inside a TaskScope opened on a TaskQueue and closes the scope whether the task
 * returns or throws. ExecutorTask separately pairs an Executor with a Runnable. Its static getName
 * returns the same string constant on every call that does not throw.
 */
package o;

import com.google.mlkit.common.sdkinternal.TaskQueue;

import java.util.concurrent.Executor;

import sg.zentanix.viewModel.PostThreatDisplayActivityViewModel;

public final class TaskRunnable implements Runnable {
    private final TaskQueue taskQueue;
    private final Runnable task;

    public TaskRunnable(TaskQueue taskQueue, Runnable runnable) {
        this.taskQueue = taskQueue;
        this.task = runnable;
    }

    @Override
    public final void run() {
        TaskQueue queue = this.taskQueue;
        Runnable runnable = this.task;
        PostThreatDisplayActivityViewModel.TaskScope closeable = new PostThreatDisplayActivityViewModel.TaskScope(queue);
        // This follows the close order of try-with-resources. If both the task and close throw,
        // the task's throwable is rethrown with the close failure attached as suppressed.
        try {
            runnable.run();
        } catch (Throwable th) {
            try {
                closeable.close();
            } catch (Throwable th2) {
                ExceptionUtil.addSuppressed(th, th2);
            }
            throw th;
        }
        // Reached only when the task completes normally; an exception from close here propagates
        // as is.
        closeable.close();
    }

    public static final class ExecutorTask {
        private static int stateIn;
        private static int stateOut = 1;
        /**
         * Both fields are public and final, so the executor and task pairing is fixed at
         * construction.
         */
        public final Executor executor;
        public final Runnable task;

        public ExecutorTask(Executor executor, Runnable runnable) {
            this.executor = executor;
            this.task = runnable;
        }

        public static String getName() {
            try {
                int state = stateIn;
                int first = ((state | 0x5b) & ~(state & 0x5b)) + ((state & 0x5b) << 1);
                stateOut = first % 128;
                int firstParity = first % 2;
                state = stateIn;
                int low = state & 3;
                int mixed = -(-(state ^ 3 | low));
                int second = ((low | mixed) << 1) - (mixed ^ low);
                stateOut = second % 128;
                int secondParity = second % 2;
                return "sg.zentanix.viewModel.PinVerifyFragmentViewModel";
            } catch (RuntimeException e) {
                throw e;
            }
        }
    }
}
