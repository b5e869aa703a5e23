/*
 * Runnable task that asks the bound remote service for every session state of the binder's
 * package. The reply goes to a SplitInstallManager callback; on RemoteException it logs at error
 * level and fails the callback.
 */
package o;

import android.os.RemoteException;
import android.util.Log;

public final class SplitInstallException extends TaskRunnable {
  private Internal.SessionBinder binder;
  private com.google.android.play.core.tasks.i callback;

  @Override
  public final void run() {
    try {
      binder.service.proxy.getSessionStates(binder.packageName, new SplitInstallManager(binder, callback));
    } catch (RemoteException e) {
      Logger logger = Internal.SessionBinder.LOG;
      // The format string has no placeholders, so an empty argument array is passed.
      Object[] args = new Object[0];
      if (Log.isLoggable("PlayCore", 6)) {
        Log.e("PlayCore", Logger.format(logger.prefix, "getSessionStates", args), e);
      }
      callback.d(new RuntimeException(e));
    }
  }

  public SplitInstallException(Internal.SessionBinder binder, com.google.android.play.core.tasks.i task,
                               com.google.android.play.core.tasks.i callback) {
    super(task);
    this.binder = binder;
    this.callback = callback;
  }
}
