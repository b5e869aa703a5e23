/*
 * Firebase Auth operation that re-authenticates with a credential. The constructor rejects a null
 * credential and wraps a request built from it in an observer set. The task built by
 * INotificationSideChannel$Default creates a callback for each run and passes the request through
 * the supplied properties. The completion method then accepts the returned user only if its uid
 * matches the user held by the base class.
 */
package o;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

final class ReauthenticateWithCredentialOperation extends isAtLeastJellyBean<AuthResult, intersects>
{
    private final DataBufferObserverSet observerSet;
    
    public ReauthenticateWithCredentialOperation(final AuthCredential authCredential, final String s) {
        super(2);
        // A null credential fails here with the given message, before any request is built.
        MediaSessionCompat$ResultReceiverWrapper.Default.cancelAll(authCredential, "credential cannot be null");
        final CredentialRequest request = MediaSessionCompat$QueueItem.cancel(authCredential, s);
        request.cancelAll(false);
        this.observerSet = new DataBufferObserverSet(request);
    }
    
    @Override
    public final void INotificationSideChannel() {
        final containsColumn user = DataUtils.INotificationSideChannel$Default(super.INotificationSideChannel$Default, super.RemoteActionCompatParcelizer);
        // A uid mismatch, compared ignoring case, fails the operation with status 17024 and
        // returns at once; the mismatched user is neither stored nor returned.
        if (!super.cancelAll.getUid().equalsIgnoreCase(user.getUid())) {
            this.notify(new Status(17024));
            return;
        }
        // Only a matching user reaches setDefaultImpl.notify with
        // super.INotificationSideChannel$Stub, and it is then delivered wrapped in pollFirstEntry.
        setDefaultImpl.notify(super.INotificationSideChannel$Stub, user);
        this.INotificationSideChannel$Default(new pollFirstEntry(user));
    }
    
    @Override
    public final setItemPrefetchEnabled<DeviceProperties, AuthResult> INotificationSideChannel$Default() {
        return setItemPrefetchEnabled.INotificationSideChannel().cancelAll((properties, source) -> {
            // A new callback bound to this operation and the task source is created on each run,
            // before the request goes out.
            MediaBrowserCompat$SearchResultReceiver = new isAtLeastJellyBeanMR1<>(this, source);
            properties.INotificationSideChannel$Default()
                    .INotificationSideChannel$Default(observerSet, INotificationSideChannel);
        }).INotificationSideChannel();
    }
    
    @Override
    public final String cancel() {
        // Fixed operation name returned to the base class.
        return "reauthenticateWithCredentialWithData";
    }
}
