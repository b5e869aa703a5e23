/*
 * When a task finishes, logs whether a custom model is downloaded, and also supplies a
 * continuation that starts a model download. onComplete reads the task's Boolean result and builds
 * download details with model type CUSTOM. It then passes the event to the checker's logger under
 * the is-downloaded event name.
 */
package o;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.sdkinternal.model.RemoteModelDownloadManager;

public final class CompletionListener implements OnCompleteListener {
  private final ModelStatusChecker checker;

  public CompletionListener(ModelStatusChecker checker) {
    this.checker = checker;
  }

  @Override
  public final void onComplete(Task task) {
    ModelStatusChecker checker = this.checker;
    // The result is cast to Boolean and unboxed, so the task must finish with a non-null Boolean.
    boolean boolValue = ((Boolean) task.getResult()).booleanValue();
    ModelEventLogger logger = checker.logger;
    LogEventBuilder eventBuilder = new LogEventBuilder();
    IsModelDownloadedDetailsBuilder detailsBuilder = new IsModelDownloadedDetailsBuilder();
    detailsBuilder.setModelType(ModelType.CUSTOM);
    detailsBuilder.setIsDownloaded(Boolean.valueOf(boolValue));
    eventBuilder.setIsModelDownloadedDetails(detailsBuilder.build());
    logger.logEvent(LogEventWrapper.of(eventBuilder),
        ModelEventName.REMOTE_MODEL_IS_DOWNLOADED);
  }

  public static final class ModelDownloadContinuation implements SuccessContinuation {
    private final RemoteModelDownloadManager manager;

    public ModelDownloadContinuation(final RemoteModelDownloadManager manager) {
      this.manager = manager;
    }

    @Override
    public final Task then(Object obj) {
      // Ignores the previous task's result and chains on to the task the manager returns for the
      // download.
      return this.manager.ensureModelDownloaded();
    }

    public static String getViewModelName() {
       return "sg.zentanix.viewModel.MyInfoPhotoCardSharedViewModel";
    }
  }
}
