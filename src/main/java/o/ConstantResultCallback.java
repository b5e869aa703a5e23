/*
 * A pending result whose failure result is fixed at construction, whatever Status is reported.
 */
package o;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class ConstantResultCallback<R extends Result> extends PendingResultBase<R> {
    private final R result;

    public ConstantResultCallback(GoogleApiClient googleApiClient, R result) {
        super(googleApiClient);
        this.result = result;
    }

    @Override
    public final R createFailedResult(Status status) {
        return this.result;
    }
}
