/*
 * Starts downloads through the remote service in the task context. It sends the package name, a
 * copy of the id list and the map converted to a Bundle. It also passes a DownloadListener
 * carrying the second completion, the context's shared state and the extra list. A RemoteException
 * is logged when error logging is enabled, and that completion is then failed with a wrapped
 * RuntimeException.
 */
package o;

import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import o.DownloadTasks.Remote.TaskContext;

public final class StartDownloadTask extends TaskBase {
    private Map bundle;
    private com.google.android.play.core.tasks.i completion;
    private TaskContext context;
    private List extras;
    private List taskIds;

    /**
     * The first completion goes to the base task; the second is settled by the listener or failed
     * on RemoteException.
     */
    public StartDownloadTask(TaskContext context, com.google.android.play.core.tasks.i completion, List taskIds, Map map, com.google.android.play.core.tasks.i completion2, List list) {
        super(completion);
        this.context = context;
        this.taskIds = taskIds;
        this.bundle = map;
        this.completion = completion2;
        this.extras = list;
    }

    @Override
    public final void execute() {
        List list = this.taskIds;
        ArrayList arrayListCopyList = TaskContext.copyList(list);
        try {
            TaskContext taskContext = this.context;
            this.context.client.service.startDownload(this.context.packageName, arrayListCopyList, TaskContext.toBundle(this.bundle), new DownloadListener(taskContext, this.completion, taskContext.sharedState, this.extras));
        } catch (RemoteException e) {
            TaskLogger taskLogger = TaskContext.logger;
            Object[] objArr = {list};
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", TaskLogger.format(taskLogger.tag, "startDownload(%s)", objArr), e);
            }
            this.completion.d(new RuntimeException(e));
        }
    }
}
