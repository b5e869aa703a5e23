package o;

/**
 * ByteBufferSizeNoTag.performCancel calls this with the activity itself (MainNavigationActivity),
 * once its context is available, to fill the activity's injected fields.
 */
public interface ByteBufferSizeNoTagInjector {
    public void inject(MainNavigationActivity activity);
}
