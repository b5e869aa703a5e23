/*
 * Handles two update-service callbacks in the same way: each one submits a new SourceTask built on
 * the holder's shared TaskSource, then logs the event name through the Logger. The log call
 * happens only when the "PlayCore" tag is loggable at level 4, which is Log.INFO.
 */
package app;

import android.os.Bundle;
import android.util.Log;

class UpdateRequestCallback<T> extends StateUpdateCallback {
    private Logger logger;
    private UpdateService.ServiceHolder holder;
    final com.google.android.play.core.tasks.i<T> task;

    UpdateRequestCallback(UpdateService.ServiceHolder holder, Logger logger,
            com.google.android.play.core.tasks.i task) {
        super();
        this.holder = holder;
        this.logger = logger;
        this.task = task;
    }

    @Override
    public void onCompleteUpdate(Bundle state) {
        TaskSource<UpdateServiceApi> taskSource = this.holder.taskSource;
        // The SourceTask is given the same taskSource that it is submitted to.
        taskSource.submit(new SourceTask(taskSource));
        Logger logger = this.logger;
        String msg = "onCompleteUpdate";
        // An empty argument array is passed, so only the event name reaches Logger.log.
        Object[] args = new Object[0];
        if (Log.isLoggable("PlayCore", 4)) {
            Logger.log(logger.tag, msg, args);
        }
    }

    @Override
    public void onRequestInfo(Bundle state) {
        TaskSource<UpdateServiceApi> taskSource = this.holder.taskSource;
        // Same steps as onCompleteUpdate; only the logged name differs.
        taskSource.submit(new SourceTask(taskSource));
        Logger logger = this.logger;
        String msg = "onRequestInfo";
        Object[] args = new Object[0];
        if (Log.isLoggable("PlayCore", 4)) {
            Logger.log(logger.tag, msg, args);
        }
    }
}
