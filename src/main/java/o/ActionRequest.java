/*
 * Carries a name string and an ActionCodeSettings value as a parcelable; writeToParcel stores them
 * as fields 1 and 2 inside a header that ByteCodec opens and closes.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.ActionCodeSettings;

public final class ActionRequest extends BaseSafeParcelable {
    public static final Parcelable.Creator<ActionRequest> CREATOR = new ActionRequestCreator();
    private final String name;
    private final ActionCodeSettings settings;

    public ActionRequest(String name, ActionCodeSettings settings) {
        this.name = name;
        this.settings = settings;
    }

    public final String getName() {
        return this.name;
    }

    public final ActionCodeSettings getSettings() {
        return this.settings;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here must be passed back to finishHeader once every field is
        // written, so the header can record the object's size.
        int beginHeader = ByteCodec.beginHeader(dest);
        ByteCodec.writeString(dest, 1, this.name, false);
        ByteCodec.writeParcelable(dest, 2, this.settings, flags, false);
        ByteCodec.finishHeader(dest, beginHeader);
    }
}
