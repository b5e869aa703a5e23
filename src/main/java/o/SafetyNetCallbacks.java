/*
 * Base SafetyNet callback whose every result method throws UnsupportedOperationException. A
 * subclass overrides only the callbacks it expects. Any other result that reaches it fails loudly
 * instead of being silently dropped. Three methods are final: the string, toggle and details
 * results. Subclasses cannot override those, so they always throw.
 */
package o;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafeBrowsingData;
import com.google.android.gms.safetynet.zza;
import com.google.android.gms.safetynet.zzd;
import com.google.android.gms.safetynet.zzf;
import com.google.android.gms.safetynet.zzh;

public class SafetyNetCallbacks extends SafetyNetCallbackStub {
    /**
     * Because this method is final, a string result can never be handled through this class.
     */
    @Override
    public final void onStringResult(String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onStatusResult(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onBooleanResult(Status status, boolean z) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onToggleResult(Status status, boolean z) {
        throw new UnsupportedOperationException();
    }

    /**
     * Subclasses that expect safe-browsing lookups override this; a result that arrives without an
     * override throws.
     */
    @Override
    public void onSafeBrowsingResult(Status status, SafeBrowsingData safeBrowsingData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onPayloadResult(Status status, zza payload) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onVerificationResult(Status status, zzf verification) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onListResult(Status status, zzd list) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onDetailsResult(Status status, zzh details) {
        throw new UnsupportedOperationException();
    }
}
