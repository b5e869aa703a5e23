/*
 * Turns service error callbacks into "_err" events that the client logs under the origin "auto".
 */
package o;

import android.os.Bundle;
import android.text.TextUtils;

final class ErrorLogCallback implements ServiceCallback
{

    final Client client;

    @Override
    public final void onEvent(String tag, String name, Bundle bundle)
    {
        // With a non-empty tag, the event takes the internal path with a clock timestamp and the
        // tag as the last argument; a null or empty tag falls back to plain logEvent.
        if (!TextUtils.isEmpty(tag))
        {
            Client client = this.client;
            ErrorHelper.ensureLoaded();
            long now = client.service.getClock().currentTimeMillis();
            client.logEventInternal("auto", "_err", now, bundle, false, true, false, tag);
            return;
        } else
        {
            this.client.logEvent("auto", "_err", bundle);
            return;
        }
    }

    ErrorLogCallback(Client client1)
    {
        client = client1;
    }
}
