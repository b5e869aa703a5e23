/*
 * When run, reports a failed session to the remote session service. It sends the package name, a
 * bundle holding the session id, and default extras. A TaskListener built from the client and the
 * completion task receives the reply. A RemoteException is only logged, so nothing here resolves
 * the completion task on that path.
 */
package o;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

public final class SessionFailureTask extends RemoteTask {
  private ServiceClients.SessionApi.Client holder;
  
  private int sessionId;
  
  private com.google.android.play.core.tasks.i taskCompletion;
  
  @Override
  public final void run() {
    try {
      SessionService service = this.holder.connection.service;
      String packageName = this.holder.packageName;
      int i = this.sessionId;
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", i);
      service.notifySessionFailed(packageName, bundle, ServiceClients.SessionApi.Client.defaultExtras(), new TaskListener(this.holder, this.taskCompletion, (short)0));
      return;
    } catch (RemoteException remoteException) {
      PlayLogger logger = ServiceClients.SessionApi.Client.logger;
      Object[] args = new Object[0];
      // Level 6 is Log.ERROR; the message is formatted only when that level is loggable.
      if (Log.isLoggable("PlayCore", 6))
        Log.e("PlayCore", PlayLogger.format(logger.prefix, "notifySessionFailed", args), remoteException); 
      return;
    } 
  }
  
  public SessionFailureTask(ServiceClients.SessionApi.Client holder, com.google.android.play.core.tasks.i task, int sessionId, com.google.android.play.core.tasks.i taskCompletion) {
    // The task passed to super is kept apart from taskCompletion, which only the listener
    // receives.
    super(task);
    this.holder = holder;
    this.sessionId = sessionId;
    this.taskCompletion = taskCompletion;
  }
}
