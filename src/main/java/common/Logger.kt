package common

import timber.log.Timber

/**
 * The inbox's debug log, on Timber: a message formatted from its arguments, with the failure that
 * caused it where there is one.
 */
object Logger {
    fun d(t: Throwable?, message: String, vararg args: Any?) = Timber.d(t, message, *args)

    fun e(message: String, vararg args: Any?) = Timber.e(message, *args)

    /** An information line under [tag] (the step that logs it). */
    fun logi(tag: String, message: String) = Timber.tag(tag).i(message)

    /** An error line under [tag] (the step that logs it). */
    fun loge(tag: String, message: String) = Timber.tag(tag).e(message)
}
