/*
 * Applies force-dark settings to a WebSettings object, choosing between the platform method and a
 * support-library adapter obtained through WebViewGlue's converter. setForceDark prefers the
 * platform call when the SDK reaches the feature's minimum, falls back to the adapter when the
 * WebView provider lists the feature, and otherwise throws. setForceDarkStrategy has no platform
 * branch: it uses the adapter only when the feature is listed and throws otherwise.
 */
package o;

import android.os.Build;
import android.webkit.WebSettings;

public class WebSettingsHelper {
    public static void setForceDark(WebSettings webSettings, int forceDark) {
        WebViewFeatureFlag feature = WebViewFeatureFlag.FORCE_DARK;
        if ((feature.minSdk != -1 ? Build.VERSION.SDK_INT >= feature.minSdk : false) != false) {
            webSettings.setForceDark(forceDark);
        } else if (BoundaryReflection.containsFeature(WebViewFeatureFlag.SupportedHolder.features, feature.featureName)) {
            com.google.android.material.shape.ShapeAppearancePathProvider.INotificationSideChannel adapter = getAdapter(webSettings);
            adapter.INotificationSideChannel.setForceDark(forceDark);
        } else {
            throw WebViewFeatureFlag.unsupported();
        }
    }

    public static void setForceDarkStrategy(WebSettings webSettings, int forceDarkBehavior) {
        WebViewFeatureFlag feature = WebViewFeatureFlag.FORCE_DARK_STRATEGY;
        if (BoundaryReflection.containsFeature(WebViewFeatureFlag.SupportedHolder.features, feature.featureName)) {
            com.google.android.material.shape.ShapeAppearancePathProvider.INotificationSideChannel adapter = getAdapter(webSettings);
            adapter.INotificationSideChannel.setForceDarkBehavior(forceDarkBehavior);
            return;
        }
        throw WebViewFeatureFlag.unsupported();
    }

    /**
     * Each call asks the converter again; nothing is stored here.
     */
    private static com.google.android.material.shape.ShapeAppearancePathProvider.INotificationSideChannel getAdapter(WebSettings webSettings) {
        return WebViewGlue.ConverterHolder.converter.toSettingsAdapter(webSettings);
    }
}
