/*
 * Sends a deferred-uninstall request for a list of module names to the session's connected
 * split-install service. The request carries the client's package name, the names converted to
 * bundles, and an options bundle holding a version code. The listener is completed through a
 * callback on success, while a RemoteException is logged and handed to the listener as a failure.
 */
package o;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DeferredUninstallTask extends PlayCoreTask {
    private PlayCoreServices.SplitInstallClient session;
    private List<String> packageNames;
    private com.google.android.play.core.tasks.i<Void> listener;

    @Override // o.PlayCoreTask
    public final void execute() {
        try {
            SplitInstallBinder stub = this.session.connection.service;
            PlayCoreServices.SplitInstallClient client = this.session;
            String packageName = client.packageName;
            ArrayList moduleBundles = PlayCoreServices.SplitInstallClient.toBundles((Collection<String>) this.packageNames);
            Bundle bundle = new Bundle();
            // The options bundle carries only this single version key.
            bundle.putInt("playcore_version_code", 11000);
            stub.deferredUninstall(packageName, moduleBundles, bundle, new DeferredUninstallCallback(client, this.listener));
        } catch (RemoteException e) {
            PlayCoreLogger logger = PlayCoreServices.SplitInstallClient.LOGGER;
            Object[] args = {this.packageNames};
            // Level 6 is Log.ERROR, so the message is formatted only when error logging is enabled
            // for the tag.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayCoreLogger.format(logger.prefix, "deferredUninstall(%s)", args), e);
            }
            // Wrapping the RemoteException ensures the listener still learns of a call that never
            // reached the service.
            this.listener.d(new RuntimeException(e));
        }
    }

    /**
     * The task goes to the superclass, while the listener is the object completed by the callback
     * or on failure.
     */
    public DeferredUninstallTask(PlayCoreServices.SplitInstallClient client, com.google.android.play.core.tasks.i<Void> task, List<String> packageNames, com.google.android.play.core.tasks.i<Void> listener) {
        super(task);
        this.session = client;
        this.packageNames = packageNames;
        this.listener = listener;
    }
}
