/*
 * Wraps either a platform SafeBrowsingResponse or a support-library boundary proxy and forwards
 * showInterstitial along whichever path the device supports. Each constructor fills one field; the
 * other is converted lazily through WebViewGlue's shared converter on first need and then kept.
 * The platform path wins when the SDK meets the feature's minimum; otherwise the boundary path is
 * used if the WebView provider lists the feature, and an unsupported error is thrown if neither
 * holds.
 */
package o;

import android.os.Build;
import android.webkit.SafeBrowsingResponse;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;

public final class SafeBrowsingReplyImpl extends SafeBrowsingReply {
    private SafeBrowsingResponseBoundaryInterface boundaryInterface;
    private SafeBrowsingResponse response;

    public SafeBrowsingReplyImpl(InvocationHandler invocationHandler) {
        this.boundaryInterface = BoundaryReflection.castTo(SafeBrowsingResponseBoundaryInterface.class, invocationHandler);
    }

    public SafeBrowsingReplyImpl(SafeBrowsingResponse safeBrowsingResponse) {
        this.response = safeBrowsingResponse;
    }

    @Override
    public final void showInterstitial(boolean z) {
        WebViewFeatureFlag feature = WebViewFeatureFlag.SAFE_BROWSING_RESPONSE_SHOW_INTERSTITIAL;
        // A minSdk of -1 always fails this test, leaving only the boundary check.
        if ((feature.minSdk != -1 ? Build.VERSION.SDK_INT >= feature.minSdk : false) != false) {
            if (this.response == null) {
                this.response = WebViewGlue.ConverterHolder.converter.toSafeBrowsingResponse(Proxy.getInvocationHandler(this.boundaryInterface));
            }
            this.response.showInterstitial(z);
        } else if (BoundaryReflection.containsFeature(WebViewFeatureFlag.SupportedHolder.features, feature.featureName)) {
            if (this.boundaryInterface == null) {
                this.boundaryInterface = BoundaryReflection.castTo(SafeBrowsingResponseBoundaryInterface.class, WebViewGlue.ConverterHolder.converter.toInvocationHandler(this.response));
            }
            this.boundaryInterface.showInterstitial(z);
        } else {
            throw WebViewFeatureFlag.unsupported();
        }
    }
}
