package o

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.atomic.AtomicReference

class MissingSplitsManagerImpl
constructor
    (private val context: Context,
     private val runtime: Runtime,
     private val componentToggler: MissingSplitsComponents.Toggler,
     private val cachedResult: AtomicReference<Boolean>) :
    com.google.android.play.core.missingsplits.MissingSplitsManager {

    private val isMissingSplitsActivityListed: Boolean
        private get() {
            val packageManager = context.packageManager
            try {
                val applicationInfo = packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                // Only a Boolean TRUE value counts. Absent metadata, any other value, or an
                // unknown package gives false.
                return (applicationInfo != null && applicationInfo.metaData != null
                        && java.lang.Boolean.TRUE == applicationInfo.metaData["com.android.vending.splits.required"])
            } catch (e: PackageManager.NameNotFoundException) {
                if (Log.isLoggable("PlayCore", 5)) {
                    PlayCoreLogger.warn(logger.tag, "App '%s' is not found in the PackageManager",
                        arrayOf<Any?>(context.packageName))
                }
            }
            return false
        }

    private val splitNames: Set<String>
        private get() {
            // Below API level 21 this always yields an empty set.
            if (Build.VERSION.SDK_INT >= 21) {
                try {
                    val packageManager = context.packageManager
                    val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                    val result = HashSet<String>()
                    if (packageInfo != null && packageInfo.splitNames != null) {
                        // splitNames may be null when no splits are installed, which leaves
                        // the set empty.
                        Collections.addAll(result, *packageInfo.splitNames)
                    }
                    return result
                } catch (e: PackageManager.NameNotFoundException) {
                    if (Log.isLoggable("PlayCore", 5)) {
                        PlayCoreLogger.warn(logger.tag, "App '%s' is not found in PackageManager",
                            arrayOf<Any?>(context.packageName))
                    }
                    return Collections.emptySet()
                }

            }
            return Collections.emptySet()
        }

    override fun disableAppIfMissingRequiredSplits(): Boolean {
        if (Build.VERSION.SDK_INT >= 21) {
            val missingSplits: Boolean
            // The lock is shared with isMissingRequiredSplits, so the check runs at most once
            // per cachedResult; null means it has not run yet.
            synchronized(cachedResult) {
                if (cachedResult.get() == null) {
                    cachedResult.set(computeMissingSplits())
                }

                missingSplits = cachedResult.get()
            }
            if (missingSplits) {
                val tasks = context.getSystemService("activity") as ActivityManager
                // appTasks may be null. Treat that as no tasks.
                val appTasks = tasks.appTasks ?: Collections.emptyList()
                for (task in appTasks) {
                    val baseIntent = task.taskInfo?.baseIntent
                    if (baseIntent == null) {
                        continue
                    }
                    val component = baseIntent.component
                    if (component == null) {
                        continue
                    }
                    // A task already shows the missing-splits screen, so return without
                    // disabling, finishing tasks or exiting again.
                    if (com.google.android.play.core.missingsplits.PlayCoreMissingSplitsActivity::class.java.name == component.className) {
                        return true
                    }
                }
                // Look for a task whose base component is an activity of this app
                var hasActivityTask = false
                // This scan must run before the tasks are finished below, because that call
                // removes the tasks it inspects.
                scan@ for (task in tasks.appTasks ?: Collections.emptyList()) {
                    val taskInfo = task.taskInfo
                    if (taskInfo == null || taskInfo.baseIntent == null
                        || taskInfo.baseIntent.component == null) {
                        continue
                    }
                    val component = taskInfo.baseIntent.component
                    val className = component.className
                    var activityClass: Class<*>?
                    try {
                        // Walk up the class chain to see if the task's base component extends
                        // Activity. If the class can't be loaded, ask PackageManager whether
                        // the component is a registered activity instead.
                        activityClass = Class.forName(className)
                    } catch (e: ClassNotFoundException) {
                        if (Log.isLoggable("PlayCore", 5)) {
                            PlayCoreLogger.warn(logger.tag, "ClassNotFoundException when scanning class hierarchy of '%s'",
                                arrayOf<Any?>(className))
                        }
                        try {
                            if (context.packageManager.getActivityInfo(component, 0) != null) {
                                hasActivityTask = true
                                break
                            }
                        } catch (e1: PackageManager.NameNotFoundException) {
                        }
                        continue
                    }
                    while (activityClass != null) {
                        if (activityClass == Activity::class.java) {
                            hasActivityTask = true
                            break@scan
                        }
                        val superclass = activityClass.superclass
                        // Stops the walk when the superclass is null, as after Object, or
                        // equals the class itself.
                        activityClass = if (superclass != activityClass) superclass else null
                    }
                }
                // Components are disabled before the tasks are finished and the process exits,
                // so nothing of the app can be relaunched in the meantime.
                componentToggler.disableComponents()
                for (task in tasks.appTasks ?: Collections.emptyList()) {
                    task.finishAndRemoveTask()
                }
                // The missing-splits screen is enabled and started only if an activity task
                // was running. A task with no activity base gets no screen.
                if (hasActivityTask) {
                    context.packageManager.setComponentEnabledSetting(
                        ComponentName(context,
                            com.google.android.play.core.missingsplits.PlayCoreMissingSplitsActivity::class.java), 1, 1)
                    val intent = Intent(context,
                        com.google.android.play.core.missingsplits.PlayCoreMissingSplitsActivity::class.java)
                        .addFlags(884998144)
                    context.startActivity(intent)
                }
                runtime.exit(0)
                return true
            }
            // Splits are present now, but components were disabled on an earlier run. Restore
            // them, then exit the process.
            if (componentToggler.hasDisabledComponents()) {
                componentToggler.restoreComponents()
                runtime.exit(0)
            }
            return false
        }
        return false
    }

    // Missing only when the manifest opts in and no splits are installed. For example, {} or a
    // set holding just the empty name gives true, and {"config.en"} gives false.
    private fun computeMissingSplits(): Boolean {
        if (Build.VERSION.SDK_INT >= 21 && isMissingSplitsActivityListed) {
            val splitNames = splitNames
            return splitNames.isEmpty() || splitNames.size == 1 && splitNames.contains("")
        }
        return false
    }

    override fun isMissingRequiredSplits(): Boolean {
        synchronized(cachedResult) {
            if (cachedResult.get() == null) {
                cachedResult.set(computeMissingSplits())
            }

            return cachedResult.get()
        }
    }

    companion object {
        private val logger = PlayCoreLogger("MissingSplitsManagerImpl")
    }
}
