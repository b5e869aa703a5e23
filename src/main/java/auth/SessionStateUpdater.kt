package auth

import com.google.android.play.core.splitinstall.SplitInstallSessionState

/** Moves a module install session to its next state (null when there is no session yet). */
interface SessionStateUpdater {
    fun update(state: SplitInstallSessionState?): SplitInstallSessionState
}
