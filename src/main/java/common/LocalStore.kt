package common

import android.content.Context
import java.io.File

/** The files the app saves for the user in its own storage (the documents its web pages download). */
class LocalStore private constructor(private val directory: File) {
    /** Deletes the saved files; true when none is left. */
    fun clear(): Boolean = directory.listFiles { file -> file.isFile }.orEmpty().map { it.delete() }.all { it }

    companion object {
        fun getInstance(context: Context): LocalStore = LocalStore(context.applicationContext.filesDir)
    }
}
