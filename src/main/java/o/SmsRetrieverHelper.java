/*
 * SmsRetrieverClient implementation that starts Play services SMS retrieval, either in automatic
 * mode or in user-consent mode for one given sender. Each start method builds a task call around a
 * callback object that holds this client, tags it with the matching SmsApiFeatures entry, and
 * submits it through doWrite. The caller gets back the resulting Task to observe.
 */
package o;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;

public final class SmsRetrieverHelper extends SmsRetrieverClient {
    public SmsRetrieverHelper(Context context) {
        super(context);
    }

    public SmsRetrieverHelper(Activity activity) {
        super(activity);
    }

    @Override // com.google.android.gms.auth.api.phone.SmsRetrieverClient
    public final Task<Void> startSmsRetriever() {
        return doWrite(TaskCalls.builder().run(new SmsRetrieverCallback(this)).features(SmsApiFeatures.SMS_RETRIEVER).build());
    }

    @Override // com.google.android.gms.auth.api.phone.SmsRetrieverClient
    public final Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        return doWrite(TaskCalls.builder().run(new SmsUserConsentCallback(this, senderPhoneNumber)).features(SmsApiFeatures.SMS_USER_CONSENT).build());
    }
}
