/*
 * Adapter whose function call ignores its input and returns a new future from the owner's notify_3
 * field on each call.
 */
package o;

public final class LifecycleCameraRepository$LifecycleCameraRepositoryObserver
implements setTitleMarginEnd {
    public final getContentPaddingBottom owner;
    
    public LifecycleCameraRepository$LifecycleCameraRepositoryObserver(getContentPaddingBottom owner) {
        this.owner = owner;
    }
    
    @Override
    public final com.google.common.util.concurrent.ListenableFuture INotificationSideChannel(Object input) {
        return this.owner.notify_3.setDefaultImpl();
    }
}
