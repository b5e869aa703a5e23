/*
 * Forwards a completed response to callback.handleResponse with the stored tag, passing only the
 * status, error and body.
 */
package o;

import java.util.List;
import java.util.Map;

final class MaterialArcMotion implements setBoxCornerRadiiResources
{
    final getFadeProgressThresholds callback;
    final String tag;
    
    @Override
    public final void onComplete(final String s, final int status, final Throwable t, final byte[] body, final Map<String, List<String>> headers) {
        // The first string and the headers are not forwarded.
        this.callback.handleResponse(status, t, body, this.tag);
    }
    
    MaterialArcMotion(final getFadeProgressThresholds callback, final String tag) {
        this.callback = callback;
        this.tag = tag;
    }
}
