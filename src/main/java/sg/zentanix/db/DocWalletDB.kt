/*
 * Builds one DocWalletDB per process on first request, registers a callback on the builder, caches
 * the result and returns the cached instance after that.
 */
package sg.zentanix.db

import android.content.Context
import java.util.ArrayList
import o.RsaSsaPkcs1KeyFormat
import o.b9
import o.getNotificationArrayFromBundle

abstract class DocWalletDB : getNotificationArrayFromBundle() {

    abstract fun getApp(): RsaSsaPkcs1KeyFormat

    companion object {
        private var INSTANCE: DocWalletDB? = null

        /**
         * Both the null check and the build happen under the lock, so concurrent first callers
         * create only one instance. Using applicationContext keeps the caller's own context out of
         * the cached object.
         */
        fun getApp(context: Context): DocWalletDB {
            synchronized(lock) {
                if (INSTANCE == null) {
                    val builder = b9.getApp(
                        context.applicationContext,
                        DocWalletDB::class.java, DB_NAME
                    )
                    builder.setCampaignInfoListener = false
                    builder.dismissCampaign = true
                    // register the database callback
                    val callback = `DocWalletDB$clearPrivateUserAttributes$ABBI`()
                    // Creates the list when it is null so that add cannot fail.
                    if (builder.getApp == null) {
                        builder.getApp = ArrayList()
                    }
                    builder.getApp.add(callback)
                    INSTANCE = builder.ABBI()
                }
                // Cannot be null here, because the branch above assigns it.
                return INSTANCE!!
            }
        }

        private val lock = Object()
        private const val DB_NAME = "DocWalletDB.db"
    }
}
