package sg.zentanix.logging

import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import common.MoshiProvider
import com.squareup.moshi.Types
import sg.zentanix.logging.db.PersistentLoggingEntry

object MoshiAdapters {

    val moshi: Moshi = Moshi.Builder().build()

    /**
     * Runtime type for List<PersistentLoggingEntry>; a plain class literal would lose the element
     * type to erasure.
     */
    private val logEntryType: ParameterizedType = Types.newParameterizedType(
        List::class.java,
        PersistentLoggingEntry::class.java
    )

    // Built from the shared app-wide Moshi instance, not from the local one above
    val logEntryList = MoshiProvider.moshi.adapter<List<PersistentLoggingEntry>>(logEntryType)

}
