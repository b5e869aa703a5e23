/*
 * NamedThreadFactory wraps each Runnable in OnboardingProcessViewModel.WrappedRunnable before
 * handing it to the delegate ThreadFactory. RunnableWrapper runs its Runnable by passing it to
 * MlKitThreadPool.INotificationSideChannel. RunnableWrapper also has a static lookup that returns
 * a fixed view-model class name.
 */
package o;

import com.google.mlkit.common.sdkinternal.MlKitThreadPool;

import java.util.concurrent.ThreadFactory;

import sg.zentanix.viewModel.OnboardingProcessViewModel;

public final class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory factory;

    public NamedThreadFactory(ThreadFactory threadFactory) {
        this.factory = threadFactory;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // The delegate receives the wrapper, not the caller's Runnable, so the new thread starts
        // in the wrapper's run.
        return this.factory.newThread(new OnboardingProcessViewModel.WrappedRunnable(runnable));
    }

    public static final class RunnableWrapper implements Runnable {
        // Values mixed on every call to pick the branches below.
        private static int remainder;
        private static int sequence = 1;
        private final Runnable runnable;

        public RunnableWrapper(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override // java.lang.Runnable
        public final void run() {
            MlKitThreadPool.INotificationSideChannel(this.runnable);
        }

        public static String viewModelName() {
            int i;
            RuntimeException e;
            try {
                i = remainder;
            } catch (ClassCastException e1) {
                e = e1;
                throw e;
            }
            int i1 = (i ^ 0x43 | i & 0x43) << 1;
            // These steps sum to i3 = remainder + 0x43. remainder is never assigned in this class,
            // so it stays 0. That gives i3 = 67 and sequence = 67, and since 67 is odd the
            // null-array read is always skipped.
            int i2 = -(~i & 0x43 | i & ~0x43);
            int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
            int i4 = i3 % 128;
            int i5;
            try {
                sequence = i4;
                i5 = i3 % 2 == 0 ? 97 : 63;
            } catch (NullPointerException e1) {
                e = e1;
                throw e;
            }
            if (i5 == 97) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return "sg.zentanix.viewModel.NDICertDetailsFragmentViewModel";
        }
    }
}
