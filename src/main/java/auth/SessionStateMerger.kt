package auth

import com.google.android.play.core.splitinstall.SplitInstallSessionState

/** Builds the next state of a module install session from the current one (null when none). */
interface SessionStateMerger {
    fun merge(state: SplitInstallSessionState?): SplitInstallSessionState
}
