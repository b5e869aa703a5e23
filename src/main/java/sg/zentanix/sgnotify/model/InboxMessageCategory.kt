/*
 * Models one inbox category as read from JSON: its category key, display label, and unread and
 * total message counts, plus the five known category keys and an annotation listing them.
 */
package sg.zentanix.sgnotify.model

import androidx.annotation.StringDef
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxMessageCategory(
    @Json(name = "category")
    val category:String,
    @Json(name = "label")
    val name:String,
    @Json(name = "unread_count")
    val unreadCount:Int,
    @Json(name = "total_count")
    val totalCount:Int
){
    companion object {
        const val CATEGORY_FOR_ACTION = "FOR_ACTION"
        const val CATEGORY_TRANSACTIONS = "TRANSACTIONS"
        const val CATEGORY_PINNED = "PINNED"
        const val CATEGORY_NEWS_AND_INFO = "NEWS_AND_INFO"
        const val CATEGORY_ALL = "ALL"

        /**
         * Source retention means lint can flag String values outside these five keys, but nothing
         * checks them at run time.
         */
        @Retention(AnnotationRetention.SOURCE)
        @StringDef(
            InboxMessageCategory.CATEGORY_ALL,
            InboxMessageCategory.CATEGORY_FOR_ACTION,
            InboxMessageCategory.CATEGORY_TRANSACTIONS,
            InboxMessageCategory.CATEGORY_NEWS_AND_INFO,
            InboxMessageCategory.CATEGORY_PINNED
        )
        annotation class CATEGORYTYPES
    }
}
