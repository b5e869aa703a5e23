/*
 * Finds the installed apps that match a set of text entries and hands them, sorted by label, to
 * the view model's threatApps live data. invoke casts its arguments, has create build a fresh task
 * from the same model and set, and runs that copy's invokeSuspend at once. The scan makes no
 * suspending calls and always returns UnitResult. The outcome is given to threatApps.cancelAll as
 * a StatusPair: 1 with the list when apps match, 1 with null when none match, and 2 with null on
 * any other exception.
 */
package sg.zentanix.viewModel

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import java.util.ArrayList
import java.util.Collections

import kotlinx.coroutines.CoroutineScope

import common.ContinuationHandle
import common.OutcomeHolder
import common.SetUtils
import common.StatusPair
import common.StringMatch
import common.SuspendBlock
import common.TwoArgFunction
import common.UnitResult

import sg.zentanix.model.ThreatAppObject

/**
 * Coroutine body that queries the installed apps matching the given entries and posts them to the view model
 */
class LoadThreatAppsTask(threatApplicationsViewModel: PostThreatDisplayActivityViewModel, set: Set<String>?, completion: ContinuationHandle<in LoadThreatAppsTask>?) :
    SuspendBlock(2, completion as ContinuationHandle<Any?>?), TwoArgFunction {

    private val model = threatApplicationsViewModel
    private val set = set

    /**
     * obj is the value the task is resumed with; invoke passes UnitResult.
     */
    override fun invokeSuspend(obj: Any): Any? {
        // A failed result handed in on resume is rethrown
        if (obj is OutcomeHolder.Failure) {
            throw obj.exception
        }
        val n = model.threatApps
        val result = UnitResult.INSTANCE
        try {
            val packageManager: PackageManager = model.appContext.packageManager
            val apps = ArrayList<ThreatAppObject>()
            val packages: List<PackageInfo> = packageManager.getInstalledPackages(0)
            var app: ThreatAppObject
            val stopAppList = SetUtils.copyOf(set)
            // Keep only the packages that match at least one entry of the list
            val matchedPackages = ArrayList<PackageInfo>()
            for (packageInfo in packages) {
                val packageName = packageInfo.packageName
                // The label is loaded for every installed package because entries without a dot
                // are matched against it.
                val appLabel = packageInfo.applicationInfo.loadLabel(packageManager)
                var matched = false
                for (entry in stopAppList) {
                    // An entry with a dot matches when it ends with the package name, so "com.a.b"
                    // matches package "com.a.b" and also "a.b". An entry without a dot matches
                    // when the label or the package name contains it. An entry matching
                    // "RemoteControlAddOn" matches only the package "net.xdevelop.rm".
                    if ((StringMatch.containsChar(entry, '.') && entry.endsWith(packageName))
                        || (!StringMatch.containsChar(entry, '.')
                                && (StringMatch.containsText(appLabel, entry)
                                || StringMatch.containsTextIgnoringCase(packageName, entry, true)))
                        || (StringMatch.matchesTextIgnoringCase(entry, "RemoteControlAddOn", true)
                                && packageName == "net.xdevelop.rm")
                    ) {
                        matched = true
                        break
                    }
                }
                if (matched) {
                    matchedPackages.add(packageInfo)
                }
            }
            // Icons and ThreatAppObject instances are built only for packages that passed the
            // filter.
            for (packageInfo in matchedPackages) {
                val applicationInfo = packageInfo.applicationInfo

                //Get the label.
                val label = applicationInfo.loadLabel(packageManager).toString()
                //Get the icon.
                val icon = applicationInfo.loadIcon(packageManager)

                app = ThreatAppObject(packageInfo.packageName, label, icon)
                apps.add(app)
            }
            // An empty result throws this marker exception so the catch below can post status 1
            // with null instead of the error status 2.
            if (apps.isEmpty()) {
                throw PackageManager.NameNotFoundException("NO_APPS_FOUND")
            }
            if (apps.size > 1) {
                Collections.sort(apps, ThreatAppLabelComparator())
            }
            n.cancelAll(StatusPair(1, apps))
            return result
        } catch (e: Exception) {
            n.cancelAll(
                if ((e is PackageManager.NameNotFoundException) && (e.message == "NO_APPS_FOUND")) {
                    StatusPair(1, null)
                } else {
                    StatusPair(2, null)
                }
            )
            return result
        }
    }

    /**
     * The scope is not used by the task itself; it is only handed on to create.
     */
    override fun invoke(obj: Any?, obj1: Any?): Any? {
        val scope = obj as CoroutineScope
        val continuation = obj1 as ContinuationHandle<*>
        return (create(scope, continuation) as LoadThreatAppsTask).invokeSuspend(UnitResult.INSTANCE)
    }

    /**
     * Copies model and set into a new task bound to the given completion; obj is ignored.
     */
    override fun create(obj: Any?, completion: ContinuationHandle<*>): ContinuationHandle<UnitResult> {
        return LoadThreatAppsTask(model, set, completion as ContinuationHandle<in LoadThreatAppsTask>) as ContinuationHandle<UnitResult>
    }
}
