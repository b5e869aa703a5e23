/*
 * Turns the rows of a query cursor into InboxMessageCompact objects, subclassing Mj with three
 * null constructor arguments. Its only override, aBC_, walks the cursor from its current position
 * to the end. It reads eleven columns by fixed position, so the cursor must come from a query
 * whose select list has the compact column order used in InboxDao_Impl. Nullable text and date
 * columns are checked with isNull before they are read, and the callToAction text is turned into a
 * list by InboxDataConverter before each object is added to the returned list.
 */
package sg.zentanix.sgnotify.db.dao

import android.database.Cursor
import o.Mj
import sg.zentanix.sgnotify.model.InboxDataConverter
import sg.zentanix.sgnotify.model.InboxMessageCallToAction
import sg.zentanix.sgnotify.model.InboxMessageCompact

/**
 * Takes the DAO at construction and keeps it in a private field that the init block assigns.
 */
class CompactMessageDataSource(
    dao: InboxDao_Impl,
    ) : Mj<InboxMessageCompact>(null, null, null) {
    private val dao: InboxDao_Impl
    override fun aBC_(cursor: Cursor): List<InboxMessageCompact> {
        // The indexes 0 to 10 are fixed, not looked up by name. They line up with the select list
        // messageId, senderName, senderLogoSmall, title, shortMessage, category, categoryLabel,
        // createdDate, serverStatus, callToAction, localFlags. A query with another column order
        // would put values into the wrong fields.
        val cursorIndexOfMessageId = 0
        val cursorIndexOfSenderName = 1
        val cursorIndexOfSenderLogoSmall = 2
        val cursorIndexOfTitle = 3
        val cursorIndexOfShortMessage = 4
        val cursorIndexOfCategory = 5
        val cursorIndexOfCategoryLabel = 6
        val cursorIndexOfCreatedDate = 7
        val cursorIndexOfServerStatus = 8
        val cursorIndexOfCallToAction = 9
        val cursorIndexOfLocalFlags = 10
        // The list is sized to the full row count, but moveToNext starts from wherever the cursor
        // already is, so rows already passed are left out. An empty cursor gives an empty list.
        val _result: MutableList<InboxMessageCompact> = ArrayList<InboxMessageCompact>(cursor.count)
        while (cursor.moveToNext()) {
            // messageId is read without an isNull check, unlike the columns after it.
            val _tmpMessageId: String?
            _tmpMessageId = cursor.getString(cursorIndexOfMessageId)
            val _tmpSenderName: String?
            if (cursor.isNull(cursorIndexOfSenderName)) {
                _tmpSenderName = null
            } else {
                _tmpSenderName = cursor.getString(cursorIndexOfSenderName)
            }
            val _tmpSenderLogoSmall: String?
            if (cursor.isNull(cursorIndexOfSenderLogoSmall)) {
                _tmpSenderLogoSmall = null
            } else {
                _tmpSenderLogoSmall = cursor.getString(cursorIndexOfSenderLogoSmall)
            }
            val _tmpTitle: String?
            if (cursor.isNull(cursorIndexOfTitle)) {
                _tmpTitle = null
            } else {
                _tmpTitle = cursor.getString(cursorIndexOfTitle)
            }
            val _tmpShortMessage: String?
            if (cursor.isNull(cursorIndexOfShortMessage)) {
                _tmpShortMessage = null
            } else {
                _tmpShortMessage = cursor.getString(cursorIndexOfShortMessage)
            }
            val _tmpCategory: String?
            if (cursor.isNull(cursorIndexOfCategory)) {
                _tmpCategory = null
            } else {
                _tmpCategory = cursor.getString(cursorIndexOfCategory)
            }
            val _tmpCategoryLabel: String?
            if (cursor.isNull(cursorIndexOfCategoryLabel)) {
                _tmpCategoryLabel = null
            } else {
                _tmpCategoryLabel = cursor.getString(cursorIndexOfCategoryLabel)
            }
            val _tmpCreatedDate: Long?
            if (cursor.isNull(cursorIndexOfCreatedDate)) {
                _tmpCreatedDate = null
            } else {
                _tmpCreatedDate = cursor.getLong(cursorIndexOfCreatedDate)
            }
            val _tmpServerStatus: String?
            if (cursor.isNull(cursorIndexOfServerStatus)) {
                _tmpServerStatus = null
            } else {
                _tmpServerStatus = cursor.getString(cursorIndexOfServerStatus)
            }
            val _tmp: String?
            if (cursor.isNull(cursorIndexOfCallToAction)) {
                _tmp = null
            } else {
                _tmp = cursor.getString(cursorIndexOfCallToAction)
            }
            // The stored text, or null when the column is NULL, goes through
            // InboxDataConverter.jsonToCallToActions to become the list.
            val _tmpCallToAction: List<InboxMessageCallToAction>?
            _tmpCallToAction = InboxDataConverter.jsonToCallToActions(_tmp)
            // localFlags is read with getInt and has no null branch, so the field is always a
            // plain Int.
            val _tmpLocalFlags: Int
            _tmpLocalFlags = cursor.getInt(cursorIndexOfLocalFlags)
            // The arguments are positional and must follow the parameter order of
            // InboxMessageCompact's constructor.
            val _item: InboxMessageCompact =
                InboxMessageCompact(
                    _tmpMessageId,
                    _tmpSenderName,
                    _tmpSenderLogoSmall,
                    _tmpTitle,
                    _tmpShortMessage,
                    _tmpCategory,
                    _tmpCategoryLabel,
                    _tmpCreatedDate,
                    _tmpServerStatus,

                    _tmpCallToAction,
                    _tmpLocalFlags
                )
            _result.add(_item)
        }
        return _result
    }

    init {
        this.dao = dao
    }
}
