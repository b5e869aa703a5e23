/*
 * Declares one method that maps a split-install session state to another.
 */
package o;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;

public interface SessionStateMapper {

    public abstract SplitInstallSessionState mapState(SplitInstallSessionState splitInstallSessionState);
}
