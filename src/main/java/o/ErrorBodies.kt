package o

import okhttp3.ResponseBody

/**
 * What a failed call's error body says, for the log: its text as the server sent it (the app's own
 * server sends a JSON error with its code). Reading it consumes the body.
 */
fun ResponseBody.errorDescription(): String = string()
