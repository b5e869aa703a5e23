/*
 * Creates a worker of type T from a context and worker parameters.
 */
package o;

import android.content.Context;

public interface WorkerCreator<T extends BaseWorker> {

    T create(Context context, androidx.work.WorkerParameters workerParameters);
}
