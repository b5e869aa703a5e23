/*
 * Carries a list of names and a label as a Parcelable API result whose status depends only on
 * whether a label is set.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

public final class StatusResult extends AbstractParcelable implements Result {
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();
    private final List<String> names;
    private final String label;

    public StatusResult(List<String> list, String str) {
        this.names = list;
        this.label = str;
    }

    @Override // com.google.android.gms.common.api.Result
    public Status getStatus() {
        // Any non-null label means success and null means canceled, whatever the names list holds.
        if (this.label != null) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The header value goes back to finishHeader after the names as field 1 and the label as
        // field 2 are written.
        int header = SupportUtils.beginHeader(parcel);
        SupportUtils.writeStringList(parcel, 1, this.names, false);
        SupportUtils.writeString(parcel, 2, this.label, false);
        SupportUtils.finishHeader(parcel, header);
    }
}
