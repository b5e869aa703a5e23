/*
 * Task whose doExecute hands a new setUserInputEnabled, wrapping this task, to the
 * WorkDatabase_Impl taken from the client.
 */
package o;

final class WebViewClientCompat extends WorkerParameters
{
    /**
     * Only the client is passed to the superclass. The owner argument is not stored.
     */
    WebViewClientCompat(final FragmentStateAdapter$5 owner, final com.google.android.gms.common.api.GoogleApiClient client) {
        super(client);
    }
    
    /**
     * The client must be an ArrayCreatingInputMerger, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public final void doExecute(final com.google.android.gms.common.api.Api.AnyClient anyClient) {
        ((WorkDatabase_Impl)((ArrayCreatingInputMerger)anyClient).INotificationSideChannel$Stub$Proxy()).INotificationSideChannel$Default(new setUserInputEnabled(this));
    }
}
