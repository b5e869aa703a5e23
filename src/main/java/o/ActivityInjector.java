package o;

/**
 * CallbackDispatcher.performCancel calls this with the activity itself (VideoPlayerActivity), once
 * its context is available, to fill the activity's injected fields.
 */
public interface ActivityInjector {
    public void notify(VideoPlayerActivity activity);
}
