/*
 * Client builder for a Google Play services API that creates an isAuto client from the call's
 * arguments. The options are cast to HttpUtils, so options of any other type throw
 * ClassCastException.
 */
package o;

import android.content.Context;
import android.os.Looper;

final class isGzipByteBuffer extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override // com.google.android.gms.common.api.Api.AbstractClientBuilder
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, getTranslateX x, Object options, performAccessibilityActionForItem item, removeCallbacks callbacks) {
        return new isAuto(context, looper, x, (HttpUtils) options, item, callbacks);
    }
}
