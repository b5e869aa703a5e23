/*
 * Shows one URL in a WebView as a navigation destination, taking its title, toolbar visibility,
 * secure icon and JavaScript setting from navigation arguments. onCreateView inflates the binding,
 * copies the arguments into fields and builds the toolbar title; onResume then applies dark mode
 * and zoom settings and loads the URL while pageLoaded is false, and attaches a
 * WebViewFragmentClient. Back presses step through WebView history before leaving the screen, and
 * permission rationale dialogs settle the view model's pending request. A companion helper
 * rebuilds a string compared with the URL for an analytics event, and a nested class takes an
 * exclusive lock on a file in app storage.
 */
package o

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import sg.zentanix.viewModel.BasePermissionViewModel
import app.NdiApplication

class WebViewFragment : BaseFragment() {

    /**
     * Has an effect only when the title falls back to an https URL's host, where it adds a tinted
     * icon before the host.
     */
    var showSecureIcon = false
    /**
     * onResume configures and loads the web view only while this is false.
     */
    var pageLoaded = false
    var showUrlAsTitle = false
    /**
     * Kept as a CharSequence so it can hold the spanned text with the icon, not only plain
     * strings.
     */
    var title: CharSequence? = null
    lateinit var viewModel: BasePermissionViewModel
    var javaScriptEnabled = false
    var url: String? = null
    private lateinit var binding: FragmentWebViewBinding
    var label: String? = null
    private val args by navArgs<WebViewFragmentArgs>()

    override fun destinationId(): Int? {
        return 2131363060
    }

    /**
     * Handles only dialogs with the rationale tag: 22 proceeds and 33 cancels the view model's
     * pending permission request, any other value just consumes the result; other tags go to the
     * base class.
     */
    override fun onDialogResult(which: Int, dialog: ConfirmationDialog?, tag: String?): Boolean {
        if (tag != null && tag == "PERMISSION_RATIONALE_DIALOGFRAG_TAG") {
            if (which == 22) {
                this.viewModel.permissionRequest?.proceed()
            } else if (which == 33) {
                this.viewModel.permissionRequest?.cancel()
            }
            return true
        }
        return super.onDialogResult(which, dialog, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bound to the view lifecycle so it is dropped with the view; binding is assigned below
        // but is only read when back is pressed later.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                findNavController().navigateUp()
            }
        }
        binding = DataBindingUtil.inflate(layoutInflater, 2131558543, container, false)
        this.viewModel = ViewModelProvider(this).get(BasePermissionViewModel::class.java)
        this.showUrlAsTitle = args.showUrlAsTitle
        this.url = args.url
        this.javaScriptEnabled = args.javaScriptEnabled
        this.title = args.title
        this.showSecureIcon = args.showSecureIcon

        val pageTitle = this.title
        if (showUrlAsTitle && (pageTitle == null || pageTitle.isBlank())) {
            // Fall back to the page's host as title, optionally prefixed with a lock icon for https
            val uri = Uri.parse(this.url)
            val authority: CharSequence? = uri.authority
            // If the URL has no host, title keeps its blank argument value, so the toolbar can get
            // an empty string rather than the default title.
            if (authority != null && !authority.isBlank()) {
                this.title = uri.authority
                val scheme = uri.scheme
                if (scheme.equals("https", ignoreCase = true) && showSecureIcon) {
                    val authorityText = uri.authority
                    val activityContext: Context = requireActivity()
                    val drawable = AppCompatResources.getDrawable(activityContext, 2131231043)!!
                    DisplayUtils.tintDrawable(drawable, ContextCompat.getColor(activityContext, 2131099764))
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    // Three leading spaces give the image span a character to replace, leaving two
                    // spaces between icon and host.
                    val text = SpannableString("   $authorityText")
                    // The span covers only index 0, so the drawable replaces the first space and
                    // the host text stays selectable as plain text.
                    text.setSpan(ImageSpan(drawable, 1), 0, 1, 17)
                    this.title = text
                }
            }
        } else if (pageTitle == null || pageTitle.isBlank()) {
            this.title = getString(2131952157)
        }
        val toolbar = binding.toolbarLayout.toolbar as ToolbarView
        val obj = this.title
        // The spanned title is flattened to a String here, so the icon does not reach
        // ToolbarHelper as a span.
        var str: String? = obj?.toString()
        if (str == null) {
            str = getString(2131952157)
        }
        ToolbarHelper.setUp(
            toolbar,
            str,
            null,
            null,
            null,
            Integer.valueOf(2131231004),
            0,
            null,
            { findNavController().navigateUp() },
            null,
            366
        )

        binding.loadingOverlay.reset()
        // Checked only on first creation so a restored fragment does not log the same event again.
        if (savedInstanceState == null) {
            val decoded = decodeString(
                byteArrayOf(
                    0, 1, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1,
                    0, 0, 0, 0, 1, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0
                ),
                intArrayOf(0, 38, 0, 31),
                false
            ).intern()
            // The analytics event fires only when the loaded URL equals the rebuilt string
            // exactly.
            if (decoded == this.url) {
                AnalyticsEvents.log(analytics, "user_feedback", "action", "feedback_link")
            }
        }
        if (args.showToolbar) {
            binding.toolbarLayout.root.visibility = View.VISIBLE
        }
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        WebViewFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    /**
     * Saves the file into the public Downloads directory through the system DownloadManager and
     * shows a toast with the file name.
     */
    fun downloadFile(url: String) {
        val request = DownloadManager.Request(Uri.parse(url))
        if (Build.VERSION.SDK_INT < 29) {
            request.allowScanningByMediaScanner()
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        val fileName = url.substring(url.lastIndexOf('/') + 1, url.length)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        (requireActivity().getSystemService("download") as DownloadManager).enqueue(request)
        NdiApplication.showToast("Downloading $fileName", requireActivity().application)
    }

    fun showPermissionMessage() {
        NdiApplication.showToast(getString(2131952442), requireActivity().application)
    }

    /**
     * Passing true also removes the disk cache files, so cached content does not outlive the
     * visible page.
     */
    override fun onPause() {
        binding.webView.clearCache(true)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        hostActivity()?.setBottomNavigationVisible(false)
        val currentUrl = this.url
        if (currentUrl != null && !currentUrl.isBlank()) {
            // Settings and loadUrl are skipped once pageLoaded is true, so returning to the screen
            // does not reload the page.
            if (!pageLoaded) {
                if (WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY")) {
                    WebSettingsCompat.setForceDarkStrategy(binding.webView.settings, 1)
                }
                if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                    // Force dark is set to on for a dark app theme and off otherwise, so page
                    // darkening follows the app theme rather than the system default.
                    if (DisplayUtils.isDarkTheme(requireContext())) {
                        WebSettingsCompat.setForceDark(binding.webView.settings, 2)
                    } else {
                        WebSettingsCompat.setForceDark(binding.webView.settings, 0)
                    }
                }
                val settings = binding.webView.settings
                settings.loadWithOverviewMode = true
                settings.setSupportZoom(true)
                settings.displayZoomControls = false
                settings.builtInZoomControls = true
                settings.useWideViewPort = true
                // A one percent initial scale, with overview mode and a wide viewport, starts the
                // page zoomed out to its width.
                binding.webView.setInitialScale(1)
                binding.webView.settings.javaScriptEnabled = javaScriptEnabled
                binding.webView.loadUrl(currentUrl)
            }
        }
        // Set on every resume, including when the page was already loaded, so each resume installs
        // a fresh client bound to this fragment.
        binding.webView.webViewClient = WebViewFragmentClient(this)
    }

    /**
     * Holds an open channel and its exclusive lock; the lock lasts while the channel stays open,
     * since nothing here releases it after success.
     */
    class ProcessFileLock {
        var channel: FileChannel? = null
        var lock: FileLock? = null

        companion object {
            /**
             * Creates or opens the named file under filesDir and blocks in lock() until no other
             * process holds it; returns null instead of throwing for I/O errors, Errors and
             * overlapping locks.
             */
            fun obtain(context: Context, fileName: String): ProcessFileLock? {
                var channel: FileChannel? = null
                var lock: FileLock? = null
                try {
                    val file = File(context.filesDir, fileName)
                    channel = RandomAccessFile(file, "rw").channel
                    lock = channel.lock()
                    return ProcessFileLock(channel, lock)
                } catch (e: Throwable) {
                    // Any other exception, such as a runtime exception, is rethrown after nothing
                    // has been cleaned up.
                    if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                        throw e
                    }
                    Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                    // Release and close failures are ignored so cleanup always reaches the null
                    // return.
                    if (lock != null) {
                        try {
                            lock.release()
                        } catch (ignored: IOException) {
                        }
                    }
                    if (channel != null) {
                        try {
                            channel.close()
                        } catch (ignored: IOException) {
                        }
                    }
                    return null
                }
            }
        }

        /**
         * Both constructors are private, so obtain is the only way to build an instance.
         */
        private constructor()

        private constructor(fileChannel: FileChannel?, fileLock: FileLock?) {
            this.channel = fileChannel
            this.lock = fileLock
        }
    }

    companion object {
        private val encodedChars = charArrayOf(
            ',', 'R', 'A', 'O', 'n', 'S', 'S', 'r', 'c', '^', 'K', 'Q', 'p', 'o', 'p', 'j', 'J', 'M', 'i',
            'J', 'N', 'o', 'k', 'K', '/', '4', 'V', 'q', 'r', 't', 'n', 'M', 'O', 'r', 'v', 'V', '8', '?'
        )

        // Rebuilds an encoded string from a slice of encodedChars: delta decoding, rotation, optional reversal and shift
        private fun decodeString(flags: ByteArray?, params: IntArray, reverse: Boolean): String {
            // offset plus length must lie within encodedChars, and flags, when given, must have at
            // least length entries, or arraycopy or indexing throws.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var chars = CharArray(length)
            System.arraycopy(encodedChars, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                var previous = '\u0000'
                for (index in 0 until length) {
                    // Each output char is twice the stored code plus its flag bit minus the
                    // previous output char, so errors carry forward through the rest of the
                    // string.
                    if (flags[index] == 1.toByte()) {
                        decoded[index] = ((chars[index].code shl 1) + 1 - previous.code).toChar()
                    } else {
                        decoded[index] = ((chars[index].code shl 1) - previous.code).toChar()
                    }
                    previous = decoded[index]
                }
                chars = decoded
            }
            // Moves the first rotation chars to the end: abcde with rotation 2 becomes cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                for (index in 0 until length) {
                    reversed[index] = chars[length - index - 1]
                }
                chars = reversed
            }
            // Subtracts the same shift from every char after delta decoding, rotation and
            // reversal.
            if (shift > 0) {
                for (index in 0 until length) {
                    chars[index] = chars[index] - params[2]
                }
            }
            return String(chars)
        }
    }
}
