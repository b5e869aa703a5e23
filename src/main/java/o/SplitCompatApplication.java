/*
 * Runnable task that asks the bound remote service for the state of one session, identified by the
 * binder's package name and sessionId. The reply goes to a NotifyCallback built from the binder
 * and callback.
 */
package o;

import android.os.RemoteException;
import android.util.Log;

public final class SplitCompatApplication extends TaskRunnable {
  private Internal.SessionBinder binder;
  private int sessionId;
  private com.google.android.play.core.tasks.i callback;

  @Override
  public final void run() {
    try {
      binder.service.proxy.getSessionState(binder.packageName, sessionId, new NotifyCallback(binder, callback));
    } catch (RemoteException e) {
      Logger logger = Internal.SessionBinder.LOG;
      Object[] args = {sessionId};
      // Priority 6 is Log.ERROR, so the message is formatted only when error logging is enabled
      // for the PlayCore tag.
      if (Log.isLoggable("PlayCore", 6)) {
        Log.e("PlayCore", Logger.format(logger.prefix, "getSessionState(%d)", args), e);
      }
      // The checked RemoteException is wrapped so the callback sees a failure instead of run()
      // throwing.
      callback.d(new RuntimeException(e));
    }
  }

  public SplitCompatApplication(Internal.SessionBinder binder, com.google.android.play.core.tasks.i task, int sessionId,
                                com.google.android.play.core.tasks.i callback) {
    super(task);
    this.binder = binder;
    this.sessionId = sessionId;
    this.callback = callback;
  }
}
