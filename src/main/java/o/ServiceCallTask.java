/*
 * Task that, when executed, fetches the service binder from its ServiceClient and sends the tag,
 * key and extras through the RemoteService interface.
 */
package o;

import android.os.Bundle;

final class ServiceCallTask extends ServiceTask {
    final String key;
    final ServiceClient builder;
    final String tag;
    final Bundle extras;

    ServiceCallTask(ServiceClient toRun, String tag, String key, Bundle extras) {
        this.builder = toRun;
        this.tag = tag;
        this.key = key;
        this.extras = extras;
        // Passes true to ServiceTask along with the client.
        super(toRun, true);
    }

    @Override
    final void execute() {
        // Looks up the binder afresh at each run, then wraps it with asInterface to make the call.
        RemoteService.Stub.asInterface(ServiceClient.getBinder(this.builder)).send(this.tag, this.key, this.extras);
    }
}
