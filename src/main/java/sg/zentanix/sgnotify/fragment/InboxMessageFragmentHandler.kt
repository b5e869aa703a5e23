/*
 * Supplies one Handler bound to the main looper, created on first access.
 */
package sg.zentanix.sgnotify.fragment

import android.os.Handler
import android.os.Looper

private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
