/*
 * Builds telemetry events about ML model downloads and other model work, then hands them to an
 * EventSink from a worker thread. The constructor starts two background lookups: a version through
 * VersionLookup and an instance id through InstanceIdLookup. Each event's ClientInfo uses their
 * results if they have already succeeded, and synchronous fallbacks otherwise. The download
 * helpers assemble a DownloadInfo and pass it to logDownloadInfo, while logEvent covers events
 * without download details. Device language tags are read once per process and shared by every
 * instance.
 */
package o;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.CommonUtils;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import java.util.HashMap;
import java.util.Map;

public final class ModelEventLogger {
    /**
     * Process-wide cache of system locale tags, read and written only under the class lock in
     * languageTags.
     */
    private static ReadOnlyList<String> cachedLanguageTags;
    private final Task<String> instanceIdTask;
    private final EventSink eventSink;
    private final Task<String> modelNameTask;
    private final SharedPrefManager prefManager;
    private final String appVersion;
    private final String packageName;
    private final Map<EventType, Long> startTimes = new HashMap();
    private final Map<EventType, Object> eventValues = new HashMap();
    private final String modelName;

    public ModelEventLogger(Context context, SharedPrefManager sharedPrefManager, EventSink eventSink, String modelName) {
        this.packageName = context.getPackageName();
        this.appVersion = CommonUtils.getAppVersion(context);
        this.prefManager = sharedPrefManager;
        this.eventSink = eventSink;
        this.modelName = modelName;
        // Scheduled at construction so the results are usually ready by the first event; nothing
        // waits on them.
        this.modelNameTask = MLTaskExecutor.getInstance().scheduleCallable(new VersionLookup(modelName));
        this.instanceIdTask = MLTaskExecutor.getInstance().scheduleCallable(InstanceIdLookup.of(sharedPrefManager));
    }

    private final ClientInfo buildRequest(String source) {
        ClientInfo info = new ClientInfo();
        info.setPackageName(this.packageName);
        info.setAppVersion(this.appVersion);
        info.setLanguages(languageTags());
        info.setFlag(true);
        info.setSource(source);
        // isSuccessful is false while the task is still running or after it failed; in both cases
        // the version comes from VersionRegistry instead, so an early event never blocks.
        info.setVersion(this.modelNameTask.isSuccessful() ? this.modelNameTask.getResult() : VersionRegistry.getInstance().getVersion(this.modelName));
        // Same pattern for the instance id, falling back to the value stored in SharedPrefManager.
        info.setInstanceId(this.instanceIdTask.isSuccessful() ? this.instanceIdTask.getResult() : this.prefManager.getMlSdkInstanceId());
        info.setLevel(10);
        return info;
    }

    private static ReadOnlyList<String> languageTags() {
        ReadOnlyList<String> immutableList;
        // The class lock makes the first caller build the list while others wait, so it is
        // computed once and later locale changes are not picked up.
        synchronized (ModelEventLogger.class) {
            immutableList = cachedLanguageTags;
            if (immutableList == null) {
                // Resources.getSystem() gives the device configuration rather than this app's, so
                // the tags follow the system locale order.
                LocaleGroup locales = LocaleConfig.getLocales(Resources.getSystem().getConfiguration());
                ReadOnlyListBuilder builder = new ReadOnlyListBuilder<>();
                for (int i = 0; i < locales.size(); i++) {
                    builder.add(CommonUtils.languageTagFromLocale(locales.get(i)));
                }
                cachedLanguageTags = builder.build();
                immutableList = cachedLanguageTags;
            }
        }
        return immutableList;
    }

    public final void logDownload(LogEvent event, RemoteModel remoteModel, ErrorCode errorCode, boolean successful, ModelType modelType, DownloadStatus status) {
        DownloadInfoBuilder builder = DownloadInfo.builder();
        builder.setSuccessful(successful);
        builder.setModelType(modelType);
        builder.setErrorCode(errorCode);
        builder.setStatus(status);
        logDownloadInfo(event, remoteModel, builder.build());
    }

    public final void logDownloadInfo(LogEvent event, RemoteModel remoteModel, DownloadInfo info) {
        MLTaskExecutor.workerThreadExecutor().execute(() -> {
            // The event is filled and logged on the worker thread, so its fields change after this
            // method returns and callers should leave it alone meanwhile.
            event.setEventType(EventType.MODEL_DOWNLOAD);
            event.setClientInfo(buildRequest(info.getSource()));
            event.setDownloadDetails(DownloadDetails.create(remoteModel, prefManager, info));
            eventSink.log(event);
        });
    }

    public final void logDownloadFailure(LogEvent event, RemoteModel remoteModel, boolean successful, int errorDetail) {
        // Records a failed download: status FAILED, error DOWNLOAD_FAILED, the model type taken
        // from remoteModel and the supplied error detail.
        DownloadInfoBuilder builder = DownloadInfo.builder();
        builder.setSuccessful(false);
        builder.setModelType(remoteModel.getModelType());
        builder.setStatus(DownloadStatus.FAILED);
        builder.setErrorCode(ErrorCode.DOWNLOAD_FAILED);
        builder.setErrorDetail(errorDetail);
        logDownloadInfo(event, remoteModel, builder.build());
    }

    public final void logEvent(LogEvent event, EventType eventType) {
        MLTaskExecutor.workerThreadExecutor().execute(() -> {
            event.setEventType(eventType);
            // Here the source comes from the event itself, whereas download events take it from
            // their DownloadInfo.
            event.setClientInfo(buildRequest(event.getSource()));
            eventSink.log(event);
        });
    }
}
