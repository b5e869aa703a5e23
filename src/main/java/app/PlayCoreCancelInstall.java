/*
 * Remote task that asks an install service to cancel one install session. execute reads the bound
 * service and package name from the connection, attaches a bundle with a fixed version code, and
 * passes a callback holding the connection and task source so it can report the outcome. If the
 * remote call throws RemoteException, the error is logged when the tag allows it, and a
 * RuntimeException wrapping the cause is passed to the task source's d method.
 */
package app;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

public final class PlayCoreCancelInstall extends RemoteTask {
    private InstallService.Connection connection;
    private int sessionId;
    private com.google.android.play.core.tasks.i taskSource;

    public PlayCoreCancelInstall(InstallService.Connection connection, com.google.android.play.core.tasks.i task, int sessionId, com.google.android.play.core.tasks.i taskSource) {
        super(task);
        this.connection = connection;
        this.sessionId = sessionId;
        this.taskSource = taskSource;
    }

    @Override
    public final void execute() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteInstallService service = this.connection.manager.service;
            String packageName = this.connection.packageName;
            int sessionId = this.sessionId;
            Bundle bundle = new Bundle();
            bundle.putInt("playcore_version_code", 11000);
            service.cancelInstall(packageName, sessionId, bundle, new CancelInstallCallback(this.connection, this.taskSource));
        } catch (RemoteException e) {
            PlayLogger logger = InstallService.Connection.logger;
            String message = "cancelInstall(%d)";
            Object[] args = new Object[]{this.sessionId};
            // Level 6 is Log.ERROR, so the message is formatted only when error logging is enabled
            // for the PlayCore tag.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayLogger.format(logger.prefix, message, args), e);
            }
            this.taskSource.d(new RuntimeException(e));
        }
    }
}
