/*
 * Forwards each callback result to a ConnectionState by posting a DeliverResultTask through its
 * state manager. The state is held only weakly, so this listener does not keep it alive.
 */
package o;

import java.lang.ref.WeakReference;

final class WeakOwnerListener extends MaterialContainerTransform$FitMode
{
    private final WeakReference<ConnectionState> owner;
    
    WeakOwnerListener(final ConnectionState connectionState) {
        this.owner = new WeakReference<ConnectionState>(connectionState);
    }
    
    @Override
    public final void notify(final CallbackResult result) {
        final ConnectionState connectionState = this.owner.get();
        // Nothing to deliver once the owner has been collected.
        if (connectionState == null) {
            return;
        }
        connectionState.stateManager.post(new DeliverResultTask(this, connectionState, connectionState, result));
    }
}
