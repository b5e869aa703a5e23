package o

import com.google.android.play.core.splitinstall.SplitInstallSessionState

/** Changes a module install session's state, or gives null to leave no session. */
interface SessionStateTransform {
    fun transform(state: SplitInstallSessionState?): SplitInstallSessionState?
}
