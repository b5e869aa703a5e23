/*
 * Asks the remote split-install service to defer uninstalling a list of languages for the
 * service's package. execute converts the list to an ArrayList, attaches a Bundle carrying
 * playcore_version_code, and hands an UninstallCallback built from the service and taskSource to
 * the remote call. A RemoteException is logged at error level, wrapped in a RuntimeException and
 * passed to taskSource.d.
 */
package app;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class DeferredLanguageUninstallTask extends RemoteTask {
    private List languages;
    private com.google.android.play.core.tasks.i taskSource;
    private InstallServices.SplitInstallService service;

    @Override
    public final void execute() {
        try {
            SplitInstallRemote remote = service.connection.remote;
            String packageName = service.packageName;
            ArrayList languageList = InstallServices.SplitInstallService.toArrayList(languages);
            Bundle bundle = new Bundle();
            bundle.putInt("playcore_version_code", 11000);
            remote.deferredLanguageUninstall(packageName, languageList, bundle, new UninstallCallback(service, taskSource));
        } catch (RemoteException e) {
            CoreLogger logger = InstallServices.SplitInstallService.logger;
            Object[] args = {languages};
            // Level 6 is Log.ERROR, so the message is only formatted when error logging is enabled
            // for the PlayCore tag.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", CoreLogger.format(logger.tag, "deferredLanguageUninstall(%s)", args), e);
            }
            taskSource.d(new RuntimeException(e));
        }
    }

    public DeferredLanguageUninstallTask(InstallServices.SplitInstallService service,
            com.google.android.play.core.tasks.i task, List languages,
            com.google.android.play.core.tasks.i taskSource) {
        super(task);
        this.service = service;
        this.languages = languages;
        this.taskSource = taskSource;
    }
}
