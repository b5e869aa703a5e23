/*
 * Defers creation of a manager: the constructor only stores a context, a scheduled executor, the
 * messaging and installations APIs, a config and a log-store client, and call() passes all six to
 * ManagerFactory.create and returns what it builds. CompletionListener, attached to a task,
 * completes a pending result's completion with null once the task finishes, and its tag method
 * returns a fixed string while advancing its counters.
 */
package o;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

import sg.zentanix.viewModel.CheckInManageMembersFragmentViewModel;

public final class LogFileManager implements Callable<Object> {
    private final FirebaseMessaging messaging;
    private final FirebaseInstallationsApi installations;
    private final CheckInManageMembersFragmentViewModel.Config config;
    private final ScheduledExecutorService service;
    private final Context context;
    private final FileLogStore.Client logStore;

    /**
     * References are stored without checks, so a null argument is only seen by the factory when
     * call() runs.
     */
    public LogFileManager(Context paramContext, ScheduledExecutorService paramScheduledExecutorService, FirebaseMessaging paramFirebaseMessaging, FirebaseInstallationsApi paramFirebaseInstallationsApi, CheckInManageMembersFragmentViewModel.Config paramConfig, FileLogStore.Client paramClient) {
        context = paramContext;
        service = paramScheduledExecutorService;
        messaging = paramFirebaseMessaging;
        installations = paramFirebaseInstallationsApi;
        config = paramConfig;
        logStore = paramClient;
    }

    @Override
    public final Object call() {
        // Nothing is cached; every call() asks the factory again with the same captured
        // references.
        return ManagerFactory.create(context, service, messaging, installations, config, logStore);
    }

    public static final class CompletionListener implements OnCompleteListener {
        private final PendingResult.Default source;

        private static int state = 0;
        private static int index = 1;

        public CompletionListener(PendingResult.Default defaults) {
            super();
            source = defaults;
        }

        @Override
        public final void onComplete(Task paramTask) {
            // The finished task's own result or failure is not read; only the fact of completion
            // is passed on, as null.
            source.completion.trySetResult(null);
        }

        // The counter steps are scrambled arithmetic; the returned key does not depend on them.
        public static String tag() {
            // From the initial state 0 the step is 71, so index becomes 71.
            int step = state + 71;
            index = step % 128;
            int parity = step % 2;
            int current = index;
            int both = current & 0x65;
            // Reduces to index + 101; continuing the trace, 71 + 101 = 172, so state becomes 44.
            int next = ((current ^ 0x65 | both) << 1) - ((current | 0x65) & ~both);
            state = next % 128;
            int nextParity = next % 2;
            return "sg.zentanix.viewModel.CheckInQrLocationFragmentViewModel";
        }
    }
}
