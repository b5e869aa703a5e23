/*
 * Cancels downloads through the remote service in the task context. It sends the package name, a
 * copy of the id list, the context's default options and a listener bound to the second
 * completion. A RemoteException is logged when error logging is enabled (level 6 is Log.ERROR),
 * and that completion is then failed with a wrapped RuntimeException.
 */
package o;

import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import o.DownloadTasks.Remote.TaskContext;

public final class CancelDownloadsTask extends TaskBase {
    private com.google.android.play.core.tasks.i completion;
    private TaskContext context;
    private List taskIds;

    /**
     * The first completion goes to the base task; the second is the one the listener settles and
     * the catch fails.
     */
    public CancelDownloadsTask(TaskContext context, com.google.android.play.core.tasks.i completion, List taskIds, com.google.android.play.core.tasks.i completion2) {
        super(completion);
        this.context = context;
        this.taskIds = taskIds;
        this.completion = completion2;
    }

    @Override
    public final void execute() {
        List list = this.taskIds;
        ArrayList arrayListCopyList = TaskContext.copyList(list);
        try {
            this.context.client.service.cancelDownloads(this.context.packageName, arrayListCopyList, TaskContext.options(), new TaskListener(this.context, this.completion, (byte) 0));
        } catch (RemoteException e) {
            TaskLogger taskLogger = TaskContext.logger;
            Object[] objArr = {list};
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", TaskLogger.format(taskLogger.tag, "cancelDownloads(%s)", objArr), e);
            }
            this.completion.d(new RuntimeException(e));
        }
    }
}
