package common

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.Window
import androidx.core.content.ContextCompat
import android.graphics.drawable.Drawable
import android.webkit.WebSettings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowCompat
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

/**
 * Screen measures that the screens lay their sheets and dialogs out by, the window's bar colour,
 * and whether the screens draw in their dark theme.
 */
object ThemeProvider {

    /** Width and height of the activity's window area in pixels. */
    fun getScreenSize(activity: Activity): Pair<Int, Int> {
        val metrics = activity.resources.displayMetrics
        return Pair(metrics.widthPixels, metrics.heightPixels)
    }

    /** True on large screens: the smallest width is 600 dp or more. */
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    /** [px] pixels in density-independent pixels (dp) on this screen; null when there are none. */
    fun pxToDp(px: Float): Float? =
        if (px > 0f) px / android.content.res.Resources.getSystem().displayMetrics.density else null

    /** The height to reserve for a view of the given height; null when there is none to reserve. */
    fun scaleHeight(height: Float): Float? = if (height > 0f) height else null

    /** True when the device is in night mode, which the screens' themes follow. */
    fun isDarkTheme(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /** The theme the screens draw in. */
    enum class Theme { LIGHT, DARK }

    /** facial: the theme the screens draw in on [context]: dark in night mode. */
    fun themeFor(context: Context): Theme = if (isDarkTheme(context)) Theme.DARK else Theme.LIGHT

    /** Colours the window's status bar with the colour resource [colorRes]. */
    fun applyWindowColor(context: Context, window: Window, colorRes: Int) {
        window.statusBarColor = ContextCompat.getColor(context, colorRes)
    }

    /** True when the activity is laid out in landscape. */
    fun isLandscape(activity: Activity): Boolean =
        activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** Tints [drawable] with [color] (a colour value) and returns the tinted drawable. */
    fun tintDrawable(drawable: Drawable, color: Int): Drawable {
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }

    /**
     * Colours the status bar with the colour resource [color]; [isLightStatusBar] asks for dark
     * status bar icons, for a light bar.
     */
    fun setStatusBar(context: Context, activityWindow: Window, color: Int, isLightStatusBar: Boolean) {
        activityWindow.statusBarColor = ContextCompat.getColor(context, color)
        WindowCompat.getInsetsController(activityWindow, activityWindow.decorView)
            .isAppearanceLightStatusBars = isLightStatusBar
    }

    /** Lets the web view darken its pages in the dark theme, where the WebView supports it. */
    fun configureWebSettings(context: Context, webSettings: WebSettings) {
        // From Android 13 the platform's settings take it (the compat call goes through the WebView APK only).
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            webSettings.isAlgorithmicDarkeningAllowed = isDarkTheme(context)
        } else if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webSettings, isDarkTheme(context))
        }
    }

    /**
     * A web page's authority for a top bar title, led by a lock icon tinted with [lockIconColor] (a
     * colour resource): [lockIcon], or the app's lock when null.
     */
    fun linkifyAuthority(authority: String, lockIconColor: Int, context: Context, lockIcon: Drawable?): CharSequence {
        val icon = (lockIcon ?: AppCompatResources.getDrawable(context, sg.zentanix.sp.R.drawable.ic_web_lock))
            ?: return authority
        val tinted = tintDrawable(icon, ContextCompat.getColor(context, lockIconColor))
        tinted.setBounds(0, 0, tinted.intrinsicWidth, tinted.intrinsicHeight)
        return SpannableString("  $authority").apply {
            setSpan(ImageSpan(tinted, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** Sets [title] on [toolbar] (the screens' own top bars). */
    fun setToolbarTitle(title: CharSequence?, toolbar: androidx.appcompat.widget.Toolbar) {
        toolbar.title = title
    }

    /** [CardDetailUtils.generateBarcode]'s image, or none when [content] can't be encoded and [nullOnFailure] holds. */
    fun createQrBitmap(content: String, activity: Activity, height: Int, width: Int?, format: com.google.zxing.BarcodeFormat, nullOnFailure: Boolean): android.graphics.Bitmap? =
        try { CardDetailUtils.generateBarcode(content, activity, height, width, format) } catch (e: com.google.zxing.WriterException) { if (nullOnFailure) null else throw e }
}
