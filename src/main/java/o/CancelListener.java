/*
 * Bridges Play services task callbacks. CancelListener turns a task's cancellation into a cancel
 * on a CancellationTokenSource. ResultForwarder copies a successful task's result into a
 * TaskCompletionSource, so a second task mirrors the first. ResultForwarder also has a static
 * lookup that steps two private counters on each call and returns a fixed view-model class name;
 * it throws a NullPointerException only on branches that the counters' parity rules out.
 */
package o;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CancelListener implements OnCanceledListener {
    private final CancellationTokenSource source;

    public CancelListener(CancellationTokenSource source) {
        this.source = source;
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        // Cancels the source's token, so work registered on that token stops once the observed
        // task is cancelled.
        this.source.cancel();
    }

    public static final class ResultForwarder implements OnSuccessListener {
        // Values mixed on every call to pick the branches below.
        private static int sequence = 1;
        private static int remainder;
        private final TaskCompletionSource target;

        public ResultForwarder(TaskCompletionSource taskCompletionSource) {
            this.target = taskCompletionSource;
        }

        @Override // com.google.android.gms.tasks.OnSuccessListener
        public final void onSuccess(Object obj) {
            // The result is passed on unchanged. setResult throws IllegalStateException if the
            // target task is already complete, so only one completion may reach it.
            this.target.setResult(obj);
        }

        public static String viewModelName() {
            try {
                int i;
                RuntimeException e;
                try {
                    i = sequence;
                } catch (NullPointerException e1) {
                    e = e1;
                    throw e;
                }
                // sequence is never written in this class, so it stays 1. Then i1 = 1 + 125 = 126,
                // remainder becomes 126, and since 126 is even the null-array read is skipped.
                int i1 = i + 125;
                int i2 = i1 % 128;
                try {
                    remainder = i2;
                } catch (IllegalStateException e1) {
                    e = e1;
                    throw e;
                }
                if ((i1 % 2 != 0 ? 10 : 70) == 10) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                Exception e1;
                l1: {
                    int i3;
                    int i4;
                    int i5;
                    try {
                        int i6 = sequence;
                        i3 = 1;
                        // This mix equals i6 + 0x79, because (a|b)*2 - (a^b) = a + b. With
                        // sequence at 1 it gives 122, which is even, so the name is returned at
                        // the next test and the null-receiver call is never reached.
                        i4 = ((i6 | 0x79) << 1) - (i6 ^ 0x79);
                        i5 = i4 % 128;
                    } catch (Exception e2) {
                        e1 = e2;
                        break l1;
                    }
                    try {
                        try {
                            remainder = i5;
                        } catch (Exception e2) {
                            e1 = e2;
                            break l1;
                        }
                    } catch (IllegalArgumentException e2) {
                        e = e2;
                        throw e;
                    }
                    try {
                        if ((i4 % 2 == 0 ? 0 : i3) == 0) {
                            return "sg.zentanix.viewModel.DashBoardActivityViewModel";
                        }
                    } catch (Exception e2) {
                        e1 = e2;
                        break l1;
                    }
                    try {
                        ((ResultForwarder) null).superHashCode();
                        return "sg.zentanix.viewModel.DashBoardActivityViewModel";
                    } catch (Throwable e2) {
                        throw e2;
                    }
                }
                throw e1;
            } catch (Throwable undeclared) {
                // sneakyThrow rethrows any throwable caught here unchanged, such as a
                // NullPointerException from the forced paths, without a checked declaration.
                throw sneakyThrow(undeclared);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        // Called on a null receiver to force a NullPointerException.
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
