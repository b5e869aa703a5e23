/*
 * Reads the extras Bundle of a PlaybackState passed in as a plain Object.
 */
package core;

import android.media.session.PlaybackState;
import android.os.Bundle;

public class PlaybackStateHelper {
    public static Bundle getExtras(final Object o) {
        // Any argument that is not a PlaybackState throws ClassCastException.
        return ((PlaybackState) o).getExtras();
    }
}
