/*
 * Error callback for notifying that a module completed: it cancels the client's pending notifier
 * work, logs the reported error code and retries the notification while a retry budget remains.
 */
package o;

import android.os.Bundle;
import android.util.Log;

final class RetryingNotifyCallback extends TaskListener<Void> {
  private ModuleManager.Client client;
  private int moduleId;
  private String moduleName;
  private int retriesLeft;

  @Override
  public final void notify(Bundle bundle) {
    // Pending work on the shared notifier is cancelled before any retry is issued.
    this.client.notifier.cancelAll(new CancelAction(this.client.notifier));
    int i = bundle.getInt("error_code");
    PlayCoreLogger logger = ModuleManager.Client.logger;
    Object[] args = new Object[] { Integer.valueOf(i) };
    // Level 6 is Log.ERROR, so the message is written only when error logging is enabled for the
    // PlayCore tag.
    if (Log.isLoggable("PlayCore", 6)) {
      PlayCoreLogger.log(logger.tag, "onError(%d), retrying notifyModuleCompleted...", args);
    }
    // Each retry passes one fewer attempt, so a budget of 2 passes 1, and a budget of 0 ends
    // retrying.
    if (this.retriesLeft > 0) {
      client.retryNotifyModuleCompleted(this.moduleId, this.moduleName, this.retriesLeft - 1);
    }
  }
  
  RetryingNotifyCallback(ModuleManager.Client client, com.google.android.play.core.tasks.i taskSource, int moduleId, String moduleName, int retriesLeft) {
    super(client, taskSource);
    this.client = client;
    this.moduleId = moduleId;
    this.moduleName = moduleName;
    this.retriesLeft = retriesLeft;
  }
}
