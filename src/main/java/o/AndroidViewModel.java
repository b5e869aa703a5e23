/*
 * Loads drawables for Uris with the "android.resource" scheme. The check step selects those Uris.
 * The load step resolves the Uri to a drawable through one collaborator, then hands it, the other
 * collaborator and the requested size to onFragmentStopped.INotificationSideChannel.
 */
package o;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class AndroidViewModel implements requireDialog {
    private final onCreateAnimator notify;
    private final onActivityPostResumed cancel;

    public AndroidViewModel(onActivityPostResumed cancel, onCreateAnimator notify) {
        this.cancel = cancel;
        this.notify = notify;
    }

    @Override
    public final boolean notify(Object source, instantiate instantiate) {
        // Calling equals on the constant gives false for a Uri with no scheme. A source that is
        // not a Uri throws ClassCastException.
        return "android.resource".equals(((Uri) source).getScheme());
    }

    @Override
    public final isRemoving INotificationSideChannel(Object source, int i, int i2, instantiate instantiate) {
        Uri uri = (Uri) source;
        isRemoving<Drawable> drawableResource = this.cancel.cancelAll(uri);
        // When the Uri resolves to no drawable resource, the load returns null instead of a
        // result.
        if (drawableResource == null) {
            return null;
        }
        Drawable drawable = drawableResource.cancelAll();
        return onFragmentStopped.INotificationSideChannel(this.notify, drawable, i, i2);
    }
}
