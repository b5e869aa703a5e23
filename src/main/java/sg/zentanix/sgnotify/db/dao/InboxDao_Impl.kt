/*
 * Reads and writes inbox messages in the SQLite table WogData on top of Room. The constructor
 * builds every insert and update adapter and every shared prepared statement once. Each method
 * then binds its arguments, runs in a transaction when it writes, and closes cursors and releases
 * statements in finally blocks. Methods that do not suspend block the calling thread after
 * asserting they are not inside a suspending transaction; suspending ones wrap their work in a
 * Callable run by CoroutinesRoom.execute. Methods taking a list compile fresh SQL with one
 * placeholder per element, and a nullable category or topicGroup is bound to two placeholders so
 * that null matches every row.
 */
package sg.zentanix.sgnotify.db.dao

import android.database.Cursor
import android.database.sqlite.SQLiteConstraintException
import android.os.CancellationSignal
import java.util.concurrent.Callable
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders
import sg.zentanix.sgnotify.model.InboxDataConverter
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.model.InboxMessageActionRequestObject
import sg.zentanix.sgnotify.model.InboxMessageCallToAction
import sg.zentanix.sgnotify.model.InboxMessageCompact
import sg.zentanix.sgnotify.model.InboxOldestMsg
import sg.zentanix.sgnotify.model.InboxTopicLatestMessage

/**
 * The db property is internal so that the Callable helpers in this package, such as
 * ExecuteAddFlagBitmask and the query classes, can run statements and transactions on the same
 * database.
 */
public class InboxDao_Impl(
  internal val db: RoomDatabase
) : InboxDao() {
  /**
   * This adapter backs insertMessage and insertMessages. Its SQL uses INSERT OR REPLACE, so a new
   * row that clashes on a unique key deletes the old row and takes its place, localFlags included.
   */
  private val insertionAdapterOfInboxMessage: EntityInsertionAdapter<InboxMessage>

  /**
   * Holds the InboxDataConverter object. The binding and reading code below calls the object
   * directly, not through this field.
   */
  private val inboxDataConverter: InboxDataConverter = InboxDataConverter

  /**
   * This adapter backs updateMessage. It rewrites all nineteen columns of the row found by
   * messageId, and OR REPLACE resolves any unique-key clash that the new values cause.
   */
  private val updateAdapterOfInboxMessage: EntityDeletionOrUpdateAdapter<InboxMessage>

  /**
   * Each SharedSQLiteStatement field compiles its SQL on the first acquire. Every acquire must be
   * paired with a release, which frees the cached statement for the next caller.
   */
  private val preparedStmtOfUpdateAllMessageStatus: SharedSQLiteStatement

  private val preparedStmtOfUpdateAllMessageStatusFromSender: SharedSQLiteStatement

  private val preparedStmtOfUpdateAllMessageStatusFromCategory: SharedSQLiteStatement

  private val preparedStmtOfUpdateMessageLocalFlags: SharedSQLiteStatement

  /**
   * Internal because ExecuteAddFlagBitmask acquires and releases it directly.
   */
  internal val preparedStmtOfAddMessageLocalFlagsBitmaskToAll: SharedSQLiteStatement

  private val preparedStmtOfAddMessageLocalFlagsBitmaskToAllByCategory: SharedSQLiteStatement

  /**
   * Internal because ExecuteAddFlagBitmaskBySender acquires and releases it directly.
   */
  internal val preparedStmtOfAddLocalFlagsBitmaskToMessageBySenderName: SharedSQLiteStatement

  private val preparedStmtOfDelete: SharedSQLiteStatement

  /**
   * This statement has no WHERE clause, so running it empties WogData.
   */
  private val preparedStmtOfDeleteAll: SharedSQLiteStatement

  private val preparedStmtOfDeleteAllFromSender: SharedSQLiteStatement

  private val preparedStmtOfDeleteAllFromCategory: SharedSQLiteStatement

  private val preparedStmtOfDeleteAllSePassesOlderThanDateTime: SharedSQLiteStatement

  private val preparedStmtOfUpdateWelcomeMessageCopy: SharedSQLiteStatement

  /**
   * This is a plain INSERT without OR REPLACE, so a clash raises SQLiteConstraintException.
   * updateLatestMessage relies on that exception to decide when to update instead.
   */
  private val latestMessageInsertAdapter: EntityInsertionAdapter<InboxTopicLatestMessage>

  private val latestMessageUpdateAdapter: EntityDeletionOrUpdateAdapter<InboxTopicLatestMessage>

  /**
   * Pairs the two adapters above into one Room upsertion adapter.
   */
  private val upsertionAdapterOfInboxTopicLatestMessageAsInboxMessage:
      EntityUpsertionAdapter<InboxTopicLatestMessage>

  init {
    // Placeholders are bound by position, so the bind order below must follow the column list in
    // createQuery. Adding a column means adding both a name and a placeholder and shifting every
    // later index.
    this.insertionAdapterOfInboxMessage = object : EntityInsertionAdapter<InboxMessage>(db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `WogData` (`messageId`,`senderName`,`senderId`,`senderLogoSmall`,`title`,`shortMessage`,`payload`,`hero_image`,`payload_html`,`payload_html_web`,`category`,`categoryLabel`,`createdDate`,`serverStatus`,`isSecure`,`callToAction`,`topicGroup`,`actionRequest`,`localFlags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: InboxMessage) {
        // messageId is bound without a null branch, so an entity must always carry one.
        statement.bindString(1, entity.messageId)
        if (entity.senderName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.senderName)
        }
        if (entity.senderId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.senderId)
        }
        if (entity.senderLogoSmall == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.senderLogoSmall)
        }
        if (entity.title == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.title)
        }
        if (entity.shortMessage == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.shortMessage)
        }
        if (entity.payload == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.payload)
        }
        if (entity.hero_image == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.hero_image)
        }
        if (entity.payload_html == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.payload_html)
        }
        if (entity.payload_html_web == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.payload_html_web)
        }
        if (entity.category == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.category)
        }
        if (entity.categoryLabel == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.categoryLabel)
        }
        if (entity.createdDate == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, entity.createdDate)
        }
        if (entity.serverStatus == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.serverStatus)
        }
        if (entity.isSecure == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, entity.isSecure)
        }
        // The callToAction list is stored as the text from InboxDataConverter.encodeMessages, and
        // a null result is stored as SQL NULL.
        val _tmp: String? = InboxDataConverter.encodeMessages(entity.callToAction)
        if (_tmp == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmp)
        }
        if (entity.topicGroup == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.topicGroup)
        }
        // actionRequest is stored the same way, through encodeAction, with a null result stored as
        // NULL.
        val _tmp_1: String? = InboxDataConverter.encodeAction(entity.actionRequest)
        if (_tmp_1 == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmp_1)
        }
        // localFlags is an Int and is always bound, widened to Long for bindLong.
        statement.bindLong(19, entity.localFlags.toLong())
      }
    }
    // Uses the same nineteen bindings as the insert adapter, plus a twentieth for the WHERE
    // clause.
    this.updateAdapterOfInboxMessage = object : EntityDeletionOrUpdateAdapter<InboxMessage>(db) {
      public override fun createQuery(): String =
          "UPDATE OR REPLACE `WogData` SET `messageId` = ?,`senderName` = ?,`senderId` = ?,`senderLogoSmall` = ?,`title` = ?,`shortMessage` = ?,`payload` = ?,`hero_image` = ?,`payload_html` = ?,`payload_html_web` = ?,`category` = ?,`categoryLabel` = ?,`createdDate` = ?,`serverStatus` = ?,`isSecure` = ?,`callToAction` = ?,`topicGroup` = ?,`actionRequest` = ?,`localFlags` = ? WHERE `messageId` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: InboxMessage) {
        statement.bindString(1, entity.messageId)
        if (entity.senderName == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.senderName)
        }
        if (entity.senderId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.senderId)
        }
        if (entity.senderLogoSmall == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.senderLogoSmall)
        }
        if (entity.title == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.title)
        }
        if (entity.shortMessage == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.shortMessage)
        }
        if (entity.payload == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.payload)
        }
        if (entity.hero_image == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.hero_image)
        }
        if (entity.payload_html == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.payload_html)
        }
        if (entity.payload_html_web == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.payload_html_web)
        }
        if (entity.category == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.category)
        }
        if (entity.categoryLabel == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.categoryLabel)
        }
        if (entity.createdDate == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, entity.createdDate)
        }
        if (entity.serverStatus == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.serverStatus)
        }
        if (entity.isSecure == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, entity.isSecure)
        }
        val _tmp: String? = InboxDataConverter.encodeMessages(entity.callToAction)
        if (_tmp == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmp)
        }
        if (entity.topicGroup == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.topicGroup)
        }
        val _tmp_1: String? = InboxDataConverter.encodeAction(entity.actionRequest)
        if (_tmp_1 == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmp_1)
        }
        statement.bindLong(19, entity.localFlags.toLong())
        // Placeholder 20 is the WHERE key, and placeholder 1 writes the same messageId back, so
        // the row keeps its key. handle then reports 1 for a match and 0 when no row has that id.
        statement.bindString(20, entity.messageId)
      }
    }
    // There is no WHERE clause, so every row in WogData gets the new serverStatus.
    this.preparedStmtOfUpdateAllMessageStatus = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String =
          "UPDATE WogData SET serverStatus = ?"
    }
    this.preparedStmtOfUpdateAllMessageStatusFromSender = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String =
          "UPDATE WogData SET serverStatus = ? WHERE senderName == ?"
    }
    // The same category is bound to both placeholders. Null makes "? is NULL" true for every row.
    // A value such as "news" matches only rows whose category is "news", and rows whose category
    // is NULL never match a non-null value.
    this.preparedStmtOfUpdateAllMessageStatusFromCategory = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String =
          "UPDATE WogData SET serverStatus = ? WHERE (? is NULL or category == ?)"
    }
    // Overwrites localFlags with the bound value, unlike the statements below, which OR bits in.
    this.preparedStmtOfUpdateMessageLocalFlags = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String =
          "UPDATE WogData SET localFlags = ? WHERE messageId = ?"
    }
    // OR keeps the bits already set. With mask 8, a row holding 5 becomes 13 and a row holding 13
    // stays 13, so running the statement twice has the same effect as running it once.
    this.preparedStmtOfAddMessageLocalFlagsBitmaskToAll = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String =
          "UPDATE WogData SET localFlags = (localFlags | ?)"
    }
    // There are three placeholders: the mask, then the category twice for the test in which null
    // matches every row.
    this.preparedStmtOfAddMessageLocalFlagsBitmaskToAllByCategory = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String =
          "UPDATE WogData SET localFlags = (localFlags | ?) WHERE (? is NULL or category == ?)"
    }
    this.preparedStmtOfAddLocalFlagsBitmaskToMessageBySenderName = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String =
          "UPDATE WogData SET localFlags = (localFlags | ?) WHERE senderName == ?"
    }
    this.preparedStmtOfDelete = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String = "DELETE FROM WogData WHERE messageId = ?"
    }
    this.preparedStmtOfDeleteAll = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String = "DELETE FROM WogData"
    }
    this.preparedStmtOfDeleteAllFromSender = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String = "DELETE FROM WogData WHERE senderName = ?"
    }
    this.preparedStmtOfDeleteAllFromCategory = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String =
          "DELETE FROM WogData WHERE (? is NULL or category == ?)"
    }
    // deleteOlderThan uses this statement. The cut-off is inclusive, so a row dated exactly at the
    // bound time is removed.
    this.preparedStmtOfDeleteAllSePassesOlderThanDateTime = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String =
          "DELETE FROM WogData WHERE senderName = ? AND createdDate <= ?"
    }
    // updateCallToAction uses this statement. It touches only rows whose messageId compares equal
    // to 0.
    this.preparedStmtOfUpdateWelcomeMessageCopy = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String =
          "UPDATE WogData SET callToAction = ?, payload = ? WHERE messageId == 0"
    }
    // Writes just eight columns and leaves every other WogData column to its table default. Unlike
    // the InboxMessage adapters, the placeholders put senderId before senderName, and bind follows
    // that order.
    this.latestMessageInsertAdapter = object : EntityInsertionAdapter<InboxTopicLatestMessage>(db) {
      public override fun createQuery(): String =
          "INSERT INTO `WogData` (`messageId`,`senderId`,`senderName`,`senderLogoSmall`,`title`,`shortMessage`,`createdDate`,`localFlags`) VALUES (?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: InboxTopicLatestMessage) {
        statement.bindString(1, entity.messageId)
        if (entity.senderId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.senderId)
        }
        if (entity.senderName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.senderName)
        }
        if (entity.senderLogoSmall == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.senderLogoSmall)
        }
        if (entity.title == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.title)
        }
        if (entity.shortMessage == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.shortMessage)
        }
        if (entity.createdDate == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, entity.createdDate)
        }
        statement.bindLong(8, entity.localFlags.toLong())
      }
    }
    // Rewrites the same eight columns on the row found by messageId and leaves payload, category,
    // actionRequest and the other columns untouched.
    this.latestMessageUpdateAdapter = object : EntityDeletionOrUpdateAdapter<InboxTopicLatestMessage>(db) {
      public override fun createQuery(): String =
          "UPDATE `WogData` SET `messageId` = ?,`senderId` = ?,`senderName` = ?,`senderLogoSmall` = ?,`title` = ?,`shortMessage` = ?,`createdDate` = ?,`localFlags` = ? WHERE `messageId` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: InboxTopicLatestMessage) {
        statement.bindString(1, entity.messageId)
        if (entity.senderId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.senderId)
        }
        if (entity.senderName == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.senderName)
        }
        if (entity.senderLogoSmall == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.senderLogoSmall)
        }
        if (entity.title == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.title)
        }
        if (entity.shortMessage == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.shortMessage)
        }
        if (entity.createdDate == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, entity.createdDate)
        }
        statement.bindLong(8, entity.localFlags.toLong())
        statement.bindString(9, entity.messageId)
      }
    }
    this.upsertionAdapterOfInboxTopicLatestMessageAsInboxMessage =
        EntityUpsertionAdapter(latestMessageInsertAdapter, latestMessageUpdateAdapter)
  }

  /**
   * A blocking insert on the caller's thread, guarded by assertNotSuspendingTransaction against
   * being called from inside a suspending Room transaction. The insert gets its own transaction,
   * and the returned value is the SQLite row id of the written row.
   */
  public override fun insertMessage(message: InboxMessage): Long {
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      val _result: Long = insertionAdapterOfInboxMessage.insertAndReturnId(message)
      db.setTransactionSuccessful()
      return _result
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached. An exception from the
      // adapter leaves that flag unset, and the work is rolled back.
      db.endTransaction()
    }
  }

  /**
   * Writes the whole list in one transaction, so either every message is stored or, after an
   * exception, none is. The returned ids follow the order of data, and an empty list gives an
   * empty result. The true argument asks CoroutinesRoom.execute to run the Callable inside a
   * transaction.
   */
  public override suspend fun insertMessages(data: List<InboxMessage>): List<Long> =
      CoroutinesRoom.execute(db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      db.beginTransaction()
      try {
        val _result: List<Long> = insertionAdapterOfInboxMessage.insertAndReturnIdsList(data)
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Returns the number of rows changed, which is 0 when no row has message.messageId.
   */
  public override fun updateMessage(message: InboxMessage): Int {
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      val _result: Int = updateAdapterOfInboxMessage.handle(message)
      db.setTransactionSuccessful()
      return _result
    } finally {
      db.endTransaction()
    }
  }

  /**
   * Builds the SQL on every call because the length of the IN list varies: ids of size 2 gives
   * "AND (topicGroup in (?,?))". Placeholder 1 is serverStatus, placeholders 2 and 3 hold the
   * category, and the ids start at 4. The ids are compared against topicGroup.
   */
  public override fun updateStatusByIds(
    serverStatus: String,
    ids: List<String>,
    category: String?,
  ): Int {
    db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE WogData SET serverStatus = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE (")
    _stringBuilder.append("?")
    _stringBuilder.append(" is NULL or category == ")
    _stringBuilder.append("?")
    _stringBuilder.append(") AND (topicGroup in (")
    val _inputSize: Int = ids.size
    // appendPlaceholders writes one "?" per element, separated by commas. An empty list turns the
    // clause into "in ()", which SQLite evaluates as false, so no row is updated and the result is
    // 0.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("))")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, serverStatus)
    _argIndex = 2
    if (category == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, category)
    }
    _argIndex = 3
    if (category == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, category)
    }
    // A second counter starts after the three fixed arguments. Moving or adding a fixed
    // placeholder means changing this start value.
    var _argIndex_1: Int = 4
    for (_item: String in ids) {
      _stmt.bindString(_argIndex_1, _item)
      _argIndex_1++
    }
    db.beginTransaction()
    try {
      val _result: Int = _stmt.executeUpdateDelete()
      db.setTransactionSuccessful()
      return _result
    } finally {
      db.endTransaction()
    }
  }

  /**
   * Counts rows whose localFlags lacks bit value 8. In SQLite, & binds tighter than !=, so
   * localFlags 12 gives 8 != 8 and the row is skipped, while 5 gives 0 != 8 and the row is
   * counted. The parameters arrive as (category, topicGroup), but topicGroup fills placeholders 1
   * and 2.
   */
  public override suspend fun countUnreadByTopic(category: String?, topicGroup: String?): Int {
    val _sql: String =
        "SELECT COUNT(*) FROM WogData WHERE localFlags & 8 != 8 AND (? is NULL or topicGroup == ?) AND (? is NULL or category == ?) "
    // RoomSQLiteQuery.acquire takes a pooled query sized for four arguments. The Callable's
    // finally hands it back with release after the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    if (topicGroup == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, topicGroup)
    }
    _argIndex = 2
    if (topicGroup == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, topicGroup)
    }
    _argIndex = 3
    if (category == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, category)
    }
    _argIndex = 4
    if (category == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, category)
    }
    // The cancellation signal lets CoroutinesRoom.execute stop the running query when the
    // coroutine is cancelled. The false argument means no transaction is opened for this read.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(db, _statement, false)
        try {
          val _result: Int
          // COUNT(*) always yields one row, so the 0 branch covers only a cursor with no rows.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Follows the same flow as the other shared-statement writes: acquire, bind, run in a
   * transaction, end the transaction, then release. A null category updates every row.
   */
  public override fun updateAllMessageStatusFromCategory(serverStatus: String, category: String?):
      Int {
    db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = preparedStmtOfUpdateAllMessageStatusFromCategory.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, serverStatus)
    _argIndex = 2
    if (category == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, category)
    }
    _argIndex = 3
    if (category == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, category)
    }
    // The nested try blocks make endTransaction run before release, and release still runs if
    // beginTransaction itself throws.
    try {
      db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    } finally {
      // Unlock the shared statement only if it is the cached one
      val mc: SharedSQLiteStatement = preparedStmtOfUpdateAllMessageStatusFromCategory
      mc.release(_stmt)
    }
  }

  /**
   * Acquires the shared statement inside call, on the thread that CoroutinesRoom runs it on, and
   * returns the number of rows deleted, which is 0 for an unknown id.
   */
  public override suspend fun deleteById(messageId: String): Int = CoroutinesRoom.execute(db, true,
      object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = preparedStmtOfDelete.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, messageId)
      try {
        db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      } finally {
        val mc: SharedSQLiteStatement = preparedStmtOfDelete
        mc.release(_stmt)
      }
    }
  })

  /**
   * A null category deletes every row in WogData; any other value deletes only rows with exactly
   * that category.
   */
  public override fun deleteAllFromCategory(category: String?): Int {
    db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = preparedStmtOfDeleteAllFromCategory.acquire()
    var _argIndex: Int = 1
    if (category == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, category)
    }
    _argIndex = 2
    if (category == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, category)
    }
    try {
      db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    } finally {
      val mc: SharedSQLiteStatement = preparedStmtOfDeleteAllFromCategory
      mc.release(_stmt)
    }
  }

  /**
   * Deletes one sender's rows whose createdDate is at or before the given value. Rows with a NULL
   * createdDate never satisfy "<=" and stay. For example, with createdDate 1000, rows at 999 and
   * 1000 are removed and a row at 1001 stays.
   */
  public override fun deleteOlderThan(senderName: String, createdDate: Long): Int {
    db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = preparedStmtOfDeleteAllSePassesOlderThanDateTime.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, senderName)
    _argIndex = 2
    _stmt.bindLong(_argIndex, createdDate)
    try {
      db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    } finally {
      val mc: SharedSQLiteStatement = preparedStmtOfDeleteAllSePassesOlderThanDateTime
      mc.release(_stmt)
    }
  }

  /**
   * The SQL sets callToAction before payload, so the encoded list is bound first and the payload
   * second, the reverse of the parameter order. The result counts the rows whose messageId
   * compares equal to 0.
   */
  public override fun updateCallToAction(payload: String, callToAction: List<InboxMessageCallToAction>):
      Int {
    db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = preparedStmtOfUpdateWelcomeMessageCopy.acquire()
    var _argIndex: Int = 1
    val _tmp: String? = InboxDataConverter.encodeMessages(callToAction)
    if (_tmp == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, _tmp)
    }
    _argIndex = 2
    _stmt.bindString(_argIndex, payload)
    try {
      db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    } finally {
      val mc: SharedSQLiteStatement = preparedStmtOfUpdateWelcomeMessageCopy
      mc.release(_stmt)
    }
  }

  /**
   * Stores the eight-column InboxTopicLatestMessage as either a new row or an update to an
   * existing one. CoroutinesRoom.execute runs it as a write, and the explicit transaction keeps
   * the insert attempt and any fallback update together.
   */
  public override suspend fun updateLatestMessage(topicLatestMessage: InboxTopicLatestMessage):
      Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        val lk: EntityUpsertionAdapter<InboxTopicLatestMessage> = upsertionAdapterOfInboxTopicLatestMessageAsInboxMessage
        // Insert first; on a uniqueness conflict update the existing row instead
        try {
          latestMessageInsertAdapter.insert(topicLatestMessage)
        } catch (e: SQLiteConstraintException) {
          // An exception that carries no message is rethrown at once.
          val errorMessage: String = e.message ?: throw e
          // Only a failure whose message contains "unique" in any case, or one of the two numeric
          // codes, falls through to the update. Every other constraint failure is rethrown, and
          // the transaction rolls back.
          if (!errorMessage.contains("unique", ignoreCase = true)
              && !errorMessage.contains("2067")
              && !errorMessage.contains("1555")) {
            throw e
          }
          // Writes the eight columns onto the row with the same messageId. The open transaction is
          // still usable after the failed insert, because SQLite's default conflict handling backs
          // out only the failing statement.
          latestMessageUpdateAdapter.handle(topicLatestMessage)
        }
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * SELECT * does not fix column positions, so each index is looked up by name, and
   * getColumnIndexOrThrow throws if a column is missing. LIMIT 1 keeps a single row, and the
   * result is null when no row has the id.
   */
  public override suspend fun getMessageById(messageId: String): InboxMessage? {
    val _sql: String =
        "SELECT * FROM WogData WHERE messageId = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, messageId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<InboxMessage?>
        {
      public override fun call(): InboxMessage? {
        val _cursor: Cursor = query(db, _statement, false)
        try {
          val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "messageId")
          val _cursorIndexOfSenderName: Int = getColumnIndexOrThrow(_cursor, "senderName")
          val _cursorIndexOfSenderId: Int = getColumnIndexOrThrow(_cursor, "senderId")
          val _cursorIndexOfSenderLogoSmall: Int = getColumnIndexOrThrow(_cursor, "senderLogoSmall")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfShortMessage: Int = getColumnIndexOrThrow(_cursor, "shortMessage")
          val _cursorIndexOfPayload: Int = getColumnIndexOrThrow(_cursor, "payload")
          val _cursorIndexOfHeroImage: Int = getColumnIndexOrThrow(_cursor, "hero_image")
          val _cursorIndexOfPayloadHtml: Int = getColumnIndexOrThrow(_cursor, "payload_html")
          val _cursorIndexOfPayloadHtmlWeb: Int = getColumnIndexOrThrow(_cursor, "payload_html_web")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfCategoryLabel: Int = getColumnIndexOrThrow(_cursor, "categoryLabel")
          val _cursorIndexOfCreatedDate: Int = getColumnIndexOrThrow(_cursor, "createdDate")
          val _cursorIndexOfServerStatus: Int = getColumnIndexOrThrow(_cursor, "serverStatus")
          val _cursorIndexOfIsSecure: Int = getColumnIndexOrThrow(_cursor, "isSecure")
          val _cursorIndexOfCallToAction: Int = getColumnIndexOrThrow(_cursor, "callToAction")
          val _cursorIndexOfTopicGroup: Int = getColumnIndexOrThrow(_cursor, "topicGroup")
          val _cursorIndexOfActionRequest: Int = getColumnIndexOrThrow(_cursor, "actionRequest")
          val _cursorIndexOfLocalFlags: Int = getColumnIndexOrThrow(_cursor, "localFlags")
          val _result: InboxMessage?
          if (_cursor.moveToFirst()) {
            val _tmpMessageId: String
            // messageId is read without an isNull check, matching its non-null type.
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId)
            val _tmpSenderName: String?
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName)
            }
            val _tmpSenderId: String?
            if (_cursor.isNull(_cursorIndexOfSenderId)) {
              _tmpSenderId = null
            } else {
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId)
            }
            val _tmpSenderLogoSmall: String?
            if (_cursor.isNull(_cursorIndexOfSenderLogoSmall)) {
              _tmpSenderLogoSmall = null
            } else {
              _tmpSenderLogoSmall = _cursor.getString(_cursorIndexOfSenderLogoSmall)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpShortMessage: String?
            if (_cursor.isNull(_cursorIndexOfShortMessage)) {
              _tmpShortMessage = null
            } else {
              _tmpShortMessage = _cursor.getString(_cursorIndexOfShortMessage)
            }
            val _tmpPayload: String?
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null
            } else {
              _tmpPayload = _cursor.getString(_cursorIndexOfPayload)
            }
            val _tmpHero_image: String?
            if (_cursor.isNull(_cursorIndexOfHeroImage)) {
              _tmpHero_image = null
            } else {
              _tmpHero_image = _cursor.getString(_cursorIndexOfHeroImage)
            }
            val _tmpPayload_html: String?
            if (_cursor.isNull(_cursorIndexOfPayloadHtml)) {
              _tmpPayload_html = null
            } else {
              _tmpPayload_html = _cursor.getString(_cursorIndexOfPayloadHtml)
            }
            val _tmpPayload_html_web: String?
            if (_cursor.isNull(_cursorIndexOfPayloadHtmlWeb)) {
              _tmpPayload_html_web = null
            } else {
              _tmpPayload_html_web = _cursor.getString(_cursorIndexOfPayloadHtmlWeb)
            }
            val _tmpCategory: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
            }
            val _tmpCategoryLabel: String?
            if (_cursor.isNull(_cursorIndexOfCategoryLabel)) {
              _tmpCategoryLabel = null
            } else {
              _tmpCategoryLabel = _cursor.getString(_cursorIndexOfCategoryLabel)
            }
            val _tmpCreatedDate: Long?
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null
            } else {
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate)
            }
            val _tmpServerStatus: String?
            if (_cursor.isNull(_cursorIndexOfServerStatus)) {
              _tmpServerStatus = null
            } else {
              _tmpServerStatus = _cursor.getString(_cursorIndexOfServerStatus)
            }
            val _tmpIsSecure: String?
            if (_cursor.isNull(_cursorIndexOfIsSecure)) {
              _tmpIsSecure = null
            } else {
              _tmpIsSecure = _cursor.getString(_cursorIndexOfIsSecure)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfCallToAction)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCallToAction)
            }
            val _tmpCallToAction: List<InboxMessageCallToAction>?
            _tmpCallToAction = InboxDataConverter.decodeMessages(_tmp)
            val _tmpTopicGroup: String?
            if (_cursor.isNull(_cursorIndexOfTopicGroup)) {
              _tmpTopicGroup = null
            } else {
              _tmpTopicGroup = _cursor.getString(_cursorIndexOfTopicGroup)
            }
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfActionRequest)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfActionRequest)
            }
            val _tmpActionRequest: InboxMessageActionRequestObject?
            _tmpActionRequest = InboxDataConverter.decodeAction(_tmp_1)
            val _tmpLocalFlags: Int
            _tmpLocalFlags = _cursor.getInt(_cursorIndexOfLocalFlags)
            // The first eleven arguments are positional and must follow InboxMessage's constructor
            // order; the rest are passed by name.
            _result =
                InboxMessage(_tmpMessageId,_tmpSenderName,_tmpSenderId,_tmpSenderLogoSmall,_tmpTitle,_tmpShortMessage,_tmpPayload,_tmpHero_image,_tmpPayload_html,_tmpPayload_html_web,_tmpCategory,categoryLabel = _tmpCategoryLabel,createdDate = _tmpCreatedDate,serverStatus = _tmpServerStatus,isSecure = _tmpIsSecure,callToAction = _tmpCallToAction,topicGroup = _tmpTopicGroup,actionRequest = _tmpActionRequest,localFlags = _tmpLocalFlags)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed and the query released even when a read or conversion throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Maps rows the same way as getMessageById, but the row must also have a createdDate at or after
   * the given value. A stored 1000 matches an argument of 1000 or 999 but not 1001, and a NULL
   * createdDate never matches.
   */
  public override suspend fun getMessageByTimestamp(messageId: String, createdDate: Long):
      InboxMessage? {
    val _sql: String =
        "SELECT * FROM WogData WHERE messageId = ? AND createdDate >= ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, messageId)
    _argIndex = 2
    _statement.bindLong(_argIndex, createdDate)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<InboxMessage?>
        {
      public override fun call(): InboxMessage? {
        val _cursor: Cursor = query(db, _statement, false)
        try {
          val _cursorIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "messageId")
          val _cursorIndexOfSenderName: Int = getColumnIndexOrThrow(_cursor, "senderName")
          val _cursorIndexOfSenderId: Int = getColumnIndexOrThrow(_cursor, "senderId")
          val _cursorIndexOfSenderLogoSmall: Int = getColumnIndexOrThrow(_cursor, "senderLogoSmall")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfShortMessage: Int = getColumnIndexOrThrow(_cursor, "shortMessage")
          val _cursorIndexOfPayload: Int = getColumnIndexOrThrow(_cursor, "payload")
          val _cursorIndexOfHeroImage: Int = getColumnIndexOrThrow(_cursor, "hero_image")
          val _cursorIndexOfPayloadHtml: Int = getColumnIndexOrThrow(_cursor, "payload_html")
          val _cursorIndexOfPayloadHtmlWeb: Int = getColumnIndexOrThrow(_cursor, "payload_html_web")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfCategoryLabel: Int = getColumnIndexOrThrow(_cursor, "categoryLabel")
          val _cursorIndexOfCreatedDate: Int = getColumnIndexOrThrow(_cursor, "createdDate")
          val _cursorIndexOfServerStatus: Int = getColumnIndexOrThrow(_cursor, "serverStatus")
          val _cursorIndexOfIsSecure: Int = getColumnIndexOrThrow(_cursor, "isSecure")
          val _cursorIndexOfCallToAction: Int = getColumnIndexOrThrow(_cursor, "callToAction")
          val _cursorIndexOfTopicGroup: Int = getColumnIndexOrThrow(_cursor, "topicGroup")
          val _cursorIndexOfActionRequest: Int = getColumnIndexOrThrow(_cursor, "actionRequest")
          val _cursorIndexOfLocalFlags: Int = getColumnIndexOrThrow(_cursor, "localFlags")
          val _result: InboxMessage?
          if (_cursor.moveToFirst()) {
            val _tmpMessageId: String
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId)
            val _tmpSenderName: String?
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName)
            }
            val _tmpSenderId: String?
            if (_cursor.isNull(_cursorIndexOfSenderId)) {
              _tmpSenderId = null
            } else {
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId)
            }
            val _tmpSenderLogoSmall: String?
            if (_cursor.isNull(_cursorIndexOfSenderLogoSmall)) {
              _tmpSenderLogoSmall = null
            } else {
              _tmpSenderLogoSmall = _cursor.getString(_cursorIndexOfSenderLogoSmall)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpShortMessage: String?
            if (_cursor.isNull(_cursorIndexOfShortMessage)) {
              _tmpShortMessage = null
            } else {
              _tmpShortMessage = _cursor.getString(_cursorIndexOfShortMessage)
            }
            val _tmpPayload: String?
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null
            } else {
              _tmpPayload = _cursor.getString(_cursorIndexOfPayload)
            }
            val _tmpHero_image: String?
            if (_cursor.isNull(_cursorIndexOfHeroImage)) {
              _tmpHero_image = null
            } else {
              _tmpHero_image = _cursor.getString(_cursorIndexOfHeroImage)
            }
            val _tmpPayload_html: String?
            if (_cursor.isNull(_cursorIndexOfPayloadHtml)) {
              _tmpPayload_html = null
            } else {
              _tmpPayload_html = _cursor.getString(_cursorIndexOfPayloadHtml)
            }
            val _tmpPayload_html_web: String?
            if (_cursor.isNull(_cursorIndexOfPayloadHtmlWeb)) {
              _tmpPayload_html_web = null
            } else {
              _tmpPayload_html_web = _cursor.getString(_cursorIndexOfPayloadHtmlWeb)
            }
            val _tmpCategory: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
            }
            val _tmpCategoryLabel: String?
            if (_cursor.isNull(_cursorIndexOfCategoryLabel)) {
              _tmpCategoryLabel = null
            } else {
              _tmpCategoryLabel = _cursor.getString(_cursorIndexOfCategoryLabel)
            }
            val _tmpCreatedDate: Long?
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null
            } else {
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate)
            }
            val _tmpServerStatus: String?
            if (_cursor.isNull(_cursorIndexOfServerStatus)) {
              _tmpServerStatus = null
            } else {
              _tmpServerStatus = _cursor.getString(_cursorIndexOfServerStatus)
            }
            val _tmpIsSecure: String?
            if (_cursor.isNull(_cursorIndexOfIsSecure)) {
              _tmpIsSecure = null
            } else {
              _tmpIsSecure = _cursor.getString(_cursorIndexOfIsSecure)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfCallToAction)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCallToAction)
            }
            val _tmpCallToAction: List<InboxMessageCallToAction>?
            _tmpCallToAction = InboxDataConverter.decodeMessages(_tmp)
            val _tmpTopicGroup: String?
            if (_cursor.isNull(_cursorIndexOfTopicGroup)) {
              _tmpTopicGroup = null
            } else {
              _tmpTopicGroup = _cursor.getString(_cursorIndexOfTopicGroup)
            }
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfActionRequest)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfActionRequest)
            }
            val _tmpActionRequest: InboxMessageActionRequestObject?
            _tmpActionRequest = InboxDataConverter.decodeAction(_tmp_1)
            val _tmpLocalFlags: Int
            _tmpLocalFlags = _cursor.getInt(_cursorIndexOfLocalFlags)
            _result =
                InboxMessage(_tmpMessageId,_tmpSenderName,_tmpSenderId,_tmpSenderLogoSmall,_tmpTitle,_tmpShortMessage,_tmpPayload,_tmpHero_image,_tmpPayload_html,_tmpPayload_html_web,_tmpCategory,categoryLabel = _tmpCategoryLabel,createdDate = _tmpCreatedDate,serverStatus = _tmpServerStatus,isSecure = _tmpIsSecure,callToAction = _tmpCallToAction,topicGroup = _tmpTopicGroup,actionRequest = _tmpActionRequest,localFlags = _tmpLocalFlags)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Reads only the actionRequest column. The result is null when no row matches; when the column
   * is NULL, null is passed to decodeAction.
   */
  public override suspend fun getActionRequest(messageId: String): InboxMessageActionRequestObject? {
    val _sql: String = "SELECT actionRequest FROM WogData WHERE messageId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, messageId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object :
        Callable<InboxMessageActionRequestObject?> {
      public override fun call(): InboxMessageActionRequestObject? {
        val _cursor: Cursor = query(db, _statement, false)
        try {
          val _result: InboxMessageActionRequestObject?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = InboxDataConverter.decodeAction(_tmp)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns a paging source for the list view. It keeps rows whose localFlags lacks bit value 8
   * and whose sender is not the one named in the SQL literal, optionally narrowed by topicGroup
   * and category. Rows come newest first, with ties broken by shortMessage. SQLite sorts NULL as
   * the smallest value, so under DESC rows with no createdDate come after dated ones.
   */
  public override fun pagingMessages(
    category: String?,
    topicGroup: String?,
  ): PagingSource<Int, InboxMessageCompact> {
    val _sql: String =
        "SELECT messageId,senderName,senderLogoSmall,title,shortMessage,category,categoryLabel,createdDate,serverStatus,callToAction,localFlags FROM WogData WHERE localFlags & 8 != 8 AND NOT (senderName=='SafeEntry') AND (? is NULL or topicGroup == ?) AND (? is NULL or category == ?) ORDER BY createdDate DESC, shortMessage ASC"
    // The bound query is handed to LimitOffsetPagingSource, which adds LIMIT and OFFSET for each
    // page. The four arguments are bound once here and reused for every page.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    if (topicGroup == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, topicGroup)
    }
    _argIndex = 2
    if (topicGroup == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, topicGroup)
    }
    _argIndex = 3
    if (category == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, category)
    }
    _argIndex = 4
    if (category == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, category)
    }
    // Passing "WogData" makes the source observe that table, so any write to it invalidates the
    // source and paging reloads.
    return object : LimitOffsetPagingSource<InboxMessageCompact>(_statement, db, "WogData") {
      public override fun convertRows(cursor: Cursor): List<InboxMessageCompact> {
        // The fixed indexes follow the eleven-column select list above. Reordering that list needs
        // the same change here, in pagingMessagesBySender, in getCompactMessage and in
        // CompactMessageDataSource.
        val _cursorIndexOfMessageId: Int = 0
        val _cursorIndexOfSenderName: Int = 1
        val _cursorIndexOfSenderLogoSmall: Int = 2
        val _cursorIndexOfTitle: Int = 3
        val _cursorIndexOfShortMessage: Int = 4
        val _cursorIndexOfCategory: Int = 5
        val _cursorIndexOfCategoryLabel: Int = 6
        val _cursorIndexOfCreatedDate: Int = 7
        val _cursorIndexOfServerStatus: Int = 8
        val _cursorIndexOfCallToAction: Int = 9
        val _cursorIndexOfLocalFlags: Int = 10
        val _result: MutableList<InboxMessageCompact> = ArrayList<InboxMessageCompact>(cursor.getCount())
        // convertRows receives a cursor for one page, and each row becomes one InboxMessageCompact
        // in cursor order.
        while (cursor.moveToNext()) {
          val _tmpMessageId: String
          _tmpMessageId = cursor.getString(_cursorIndexOfMessageId)
          val _tmpSenderName: String?
          if (cursor.isNull(_cursorIndexOfSenderName)) {
            _tmpSenderName = null
          } else {
            _tmpSenderName = cursor.getString(_cursorIndexOfSenderName)
          }
          val _tmpSenderLogoSmall: String?
          if (cursor.isNull(_cursorIndexOfSenderLogoSmall)) {
            _tmpSenderLogoSmall = null
          } else {
            _tmpSenderLogoSmall = cursor.getString(_cursorIndexOfSenderLogoSmall)
          }
          val _tmpTitle: String?
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpShortMessage: String?
          if (cursor.isNull(_cursorIndexOfShortMessage)) {
            _tmpShortMessage = null
          } else {
            _tmpShortMessage = cursor.getString(_cursorIndexOfShortMessage)
          }
          val _tmpCategory: String?
          if (cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = cursor.getString(_cursorIndexOfCategory)
          }
          val _tmpCategoryLabel: String?
          if (cursor.isNull(_cursorIndexOfCategoryLabel)) {
            _tmpCategoryLabel = null
          } else {
            _tmpCategoryLabel = cursor.getString(_cursorIndexOfCategoryLabel)
          }
          val _tmpCreatedDate: Long?
          if (cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmpCreatedDate = null
          } else {
            _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate)
          }
          val _tmpServerStatus: String?
          if (cursor.isNull(_cursorIndexOfServerStatus)) {
            _tmpServerStatus = null
          } else {
            _tmpServerStatus = cursor.getString(_cursorIndexOfServerStatus)
          }
          val _tmp: String?
          if (cursor.isNull(_cursorIndexOfCallToAction)) {
            _tmp = null
          } else {
            _tmp = cursor.getString(_cursorIndexOfCallToAction)
          }
          val _tmpCallToAction: List<InboxMessageCallToAction>?
          _tmpCallToAction = InboxDataConverter.decodeMessages(_tmp)
          val _tmpLocalFlags: Int
          _tmpLocalFlags = cursor.getInt(_cursorIndexOfLocalFlags)
          val _item: InboxMessageCompact =
              InboxMessageCompact(_tmpMessageId,_tmpSenderName,_tmpSenderLogoSmall,_tmpTitle,_tmpShortMessage,_tmpCategory,_tmpCategoryLabel,_tmpCreatedDate,_tmpServerStatus,_tmpCallToAction,_tmpLocalFlags)
          _result.add(_item)
        }
        return _result
      }
    }
  }

  /** The same eleven columns as pagingMessages, for one sender, newest first. */
  public override fun pagingMessagesBySender(senderName: String): PagingSource<Int, InboxMessageCompact> {
    // Unlike pagingMessages, this query has no topic, category or literal-sender filter, only an
    // exact senderName match. Rows with bit value 8 in localFlags are still left out.
    val _sql: String =
        "SELECT messageId,senderName,senderLogoSmall,title,shortMessage,category,categoryLabel,createdDate,serverStatus,callToAction,localFlags FROM WogData WHERE localFlags & 8 != 8 AND senderName == ? ORDER BY createdDate DESC, shortMessage ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, senderName)
    return object : LimitOffsetPagingSource<InboxMessageCompact>(_statement, db, "WogData") {
      public override fun convertRows(cursor: Cursor): List<InboxMessageCompact> {
        val _result: MutableList<InboxMessageCompact> = ArrayList<InboxMessageCompact>(cursor.getCount())
        while (cursor.moveToNext()) {
          // A local helper that turns a NULL text column into null, replacing the per-column
          // isNull blocks used in the other readers.
          fun text(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
          // Positions 0 to 10 follow the select list. messageId and localFlags are read without
          // null checks, and createdDate is read as a Long or null.
          _result.add(InboxMessageCompact(cursor.getString(0), text(1), text(2), text(3), text(4), text(5), text(6),
              if (cursor.isNull(7)) null else cursor.getLong(7), text(8), InboxDataConverter.decodeMessages(text(9)), cursor.getInt(10)))
        }
        return _result
      }
    }
  }

  /**
   * A single-row version of the compact mapping, matched on messageId with limit 1. The result is
   * null when no row matches.
   */
  public override suspend fun getCompactMessage(messageId: String): InboxMessageCompact? {
    val _sql: String =
        "SELECT messageId,senderName,senderLogoSmall,title,shortMessage,category,categoryLabel,createdDate,serverStatus,callToAction,localFlags FROM WogData WHERE messageId == ? limit 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, messageId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<InboxMessageCompact?>
        {
      public override fun call(): InboxMessageCompact? {
        val _cursor: Cursor = query(db, _statement, false)
        try {
          val _cursorIndexOfMessageId: Int = 0
          val _cursorIndexOfSenderName: Int = 1
          val _cursorIndexOfSenderLogoSmall: Int = 2
          val _cursorIndexOfTitle: Int = 3
          val _cursorIndexOfShortMessage: Int = 4
          val _cursorIndexOfCategory: Int = 5
          val _cursorIndexOfCategoryLabel: Int = 6
          val _cursorIndexOfCreatedDate: Int = 7
          val _cursorIndexOfServerStatus: Int = 8
          val _cursorIndexOfCallToAction: Int = 9
          val _cursorIndexOfLocalFlags: Int = 10
          val _result: InboxMessageCompact?
          if (_cursor.moveToFirst()) {
            val _tmpMessageId: String
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId)
            val _tmpSenderName: String?
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName)
            }
            val _tmpSenderLogoSmall: String?
            if (_cursor.isNull(_cursorIndexOfSenderLogoSmall)) {
              _tmpSenderLogoSmall = null
            } else {
              _tmpSenderLogoSmall = _cursor.getString(_cursorIndexOfSenderLogoSmall)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpShortMessage: String?
            if (_cursor.isNull(_cursorIndexOfShortMessage)) {
              _tmpShortMessage = null
            } else {
              _tmpShortMessage = _cursor.getString(_cursorIndexOfShortMessage)
            }
            val _tmpCategory: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
            }
            val _tmpCategoryLabel: String?
            if (_cursor.isNull(_cursorIndexOfCategoryLabel)) {
              _tmpCategoryLabel = null
            } else {
              _tmpCategoryLabel = _cursor.getString(_cursorIndexOfCategoryLabel)
            }
            val _tmpCreatedDate: Long?
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null
            } else {
              _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate)
            }
            val _tmpServerStatus: String?
            if (_cursor.isNull(_cursorIndexOfServerStatus)) {
              _tmpServerStatus = null
            } else {
              _tmpServerStatus = _cursor.getString(_cursorIndexOfServerStatus)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfCallToAction)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCallToAction)
            }
            val _tmpCallToAction: List<InboxMessageCallToAction>?
            _tmpCallToAction = InboxDataConverter.decodeMessages(_tmp)
            val _tmpLocalFlags: Int
            _tmpLocalFlags = _cursor.getInt(_cursorIndexOfLocalFlags)
            _result =
                InboxMessageCompact(_tmpMessageId,_tmpSenderName,_tmpSenderLogoSmall,_tmpTitle,_tmpShortMessage,_tmpCategory,_tmpCategoryLabel,_tmpCreatedDate,_tmpServerStatus,_tmpCallToAction,_tmpLocalFlags)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the messageId of every row whose senderName equals the argument, with no localFlags
   * filter. An unknown sender gives an empty list.
   */
  public override suspend fun getMessageIdsByTopic(senderName: String): List<String> {
    val _sql: String = "SELECT messageId FROM WogData WHERE senderName == ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, senderName)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(db, _statement, false)
        try {
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String
            // messageId is read without a null check.
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Picks the oldest row that has bit value 4 in localFlags and a messageId not equal to 0,
   * narrowed by topicGroup and category in the same way as pagingMessages. Because SQLite sorts
   * NULL first under ASC, a matching row with a NULL createdDate is chosen before any dated row.
   */
  public override suspend fun getOldestMessage(category: String?, topicGroup: String?):
      InboxOldestMsg? {
    val _sql: String =
        "SELECT messageId, createdDate FROM WogData WHERE messageId != 0 AND localFlags & 4 == 4 AND (? is NULL or topicGroup == ?) AND (? is NULL or category == ?) ORDER BY createdDate ASC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    if (topicGroup == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, topicGroup)
    }
    _argIndex = 2
    if (topicGroup == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, topicGroup)
    }
    _argIndex = 3
    if (category == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, category)
    }
    _argIndex = 4
    if (category == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, category)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<InboxOldestMsg?>
        {
      public override fun call(): InboxOldestMsg? {
        val _cursor: Cursor = query(db, _statement, false)
        try {
          val _result: InboxOldestMsg?
          if (_cursor.moveToFirst()) {
            val _tmpMessageId: String?
            if (_cursor.isNull(0)) {
              _tmpMessageId = null
            } else {
              _tmpMessageId = _cursor.getString(0)
            }
            val _tmpCreatedDate: Long?
            if (_cursor.isNull(1)) {
              _tmpCreatedDate = null
            } else {
              _tmpCreatedDate = _cursor.getLong(1)
            }
            // Either field can be null here. A null result as a whole means that no row matched.
            _result = InboxOldestMsg(_tmpMessageId, _tmpCreatedDate)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Uses only three placeholders: topicGroup twice, then category once in a plain "category == ?",
   * so a null category matches no row and the result is null. Among rows that also have bit value
   * 4, a non-zero messageId and a categoryLabel, it returns the messageId column of the newest
   * one.
   */
  public override suspend fun getSenderLogo(category: String?, topicGroup: String?): String? {
    val _sql: String =
        "SELECT messageId FROM WogData WHERE messageId != 0 AND localFlags & 4 == 4 AND (? is NULL or topicGroup == ?) AND category == ? AND categoryLabel is NOT NULL ORDER BY createdDate DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    if (topicGroup == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, topicGroup)
    }
    _argIndex = 2
    if (topicGroup == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, topicGroup)
    }
    _argIndex = 3
    if (category == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, category)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(db, _statement, false)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the messageId of every row whose localFlags has bit value 8 set. No arguments are
   * bound, so acquire sizes the query for zero.
   */
  public override suspend fun getUnreadMessageIds(): List<String> {
    val _sql: String = "SELECT messageId FROM WogData WHERE localFlags & 8 == 8"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(db, _statement, false)
        try {
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the messageId of every row whose actionRequest column is not NULL. In SQLite, "NOT
   * NULL" after an expression is shorthand for IS NOT NULL.
   */
  public override suspend fun getAllMessageIds(): List<String> {
    val _sql: String = "SELECT messageId FROM WogData WHERE actionRequest NOT NULL"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(db, _statement, false)
        try {
          val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Binds the fixed mask 8 as placeholder 1, then the category twice, so a null category sets the
   * bit on every row. The result counts the matched rows, including rows that already had the bit.
   */
  public override suspend fun addFlagBitmaskToAllByCategory(category: String?): Int = CoroutinesRoom.execute(db, true,
      object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = preparedStmtOfAddMessageLocalFlagsBitmaskToAllByCategory.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, 8)
      _argIndex = 2
      if (category == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, category)
      }
      _argIndex = 3
      if (category == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, category)
      }
      try {
        db.beginTransaction()
        try {
          val _result: Int = _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      } finally {
        val mc: SharedSQLiteStatement = preparedStmtOfAddMessageLocalFlagsBitmaskToAllByCategory
        mc.release(_stmt)
      }
    }
  })

  /**
   * Sets serverStatus on the rows whose messageId is in the list. With three ids the SQL ends
   * "messageId in (?,?,?)": serverStatus sits at placeholder 1 and the ids at 2, 3 and 4. An empty
   * list updates nothing.
   */
  public override suspend fun assignTopic(messagesList: List<String>, serverStatus: String): Int =
      CoroutinesRoom.execute(db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("UPDATE WogData SET serverStatus = ")
      _stringBuilder.append("?")
      _stringBuilder.append(" WHERE messageId in (")
      val _inputSize: Int = messagesList.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, serverStatus)
      _argIndex = 2
      for (_item: String in messagesList) {
        _stmt.bindString(_argIndex, _item)
        _argIndex++
      }
      db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Stores one encoded actionRequest on every listed message, or NULL when encodeAction returns
   * null, and returns the count of matched rows.
   */
  public override suspend fun applyActionRequest(messageList: List<String>, actionRequest: InboxMessageActionRequestObject?):
      Int = CoroutinesRoom.execute(db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("UPDATE WogData SET actionRequest = ")
      _stringBuilder.append("?")
      _stringBuilder.append(" WHERE messageId in (")
      val _inputSize: Int = messageList.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
      var _argIndex: Int = 1
      val _tmp: String? = InboxDataConverter.encodeAction(actionRequest)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      _argIndex = 2
      for (_item: String in messageList) {
        _stmt.bindString(_argIndex, _item)
        _argIndex++
      }
      db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * ORs the fixed mask 8 into the localFlags of the listed messages. A row that already carries 8
   * keeps its value but is still counted in the result.
   */
  public override suspend fun addFlagBitmaskToMessages(list: List<String>): Int =
      CoroutinesRoom.execute(db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("UPDATE WogData SET localFlags = (localFlags | ")
      _stringBuilder.append("?")
      _stringBuilder.append(") WHERE messageId in (")
      val _inputSize: Int = list.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, 8)
      _argIndex = 2
      for (_item: String in list) {
        _stmt.bindString(_argIndex, _item)
        _argIndex++
      }
      db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Combines the category test with a topicGroup IN list. The placeholders are the mask 8, the
   * category twice, then the topic groups from 4 on. For example, a null category with ["a","b"]
   * flags every row whose topicGroup is "a" or "b".
   */
  public override suspend fun addFlagBitmaskToMessagesByCategory(category: String?,
      topicGroups: List<String>): Int = CoroutinesRoom.execute(db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("UPDATE WogData SET localFlags = (localFlags | ")
      _stringBuilder.append("?")
      _stringBuilder.append(") WHERE (")
      _stringBuilder.append("?")
      _stringBuilder.append(" is NULL or category == ")
      _stringBuilder.append("?")
      _stringBuilder.append(") AND (topicGroup in (")
      val _inputSize: Int = topicGroups.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")) ")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, 8)
      _argIndex = 2
      if (category == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, category)
      }
      _argIndex = 3
      if (category == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, category)
      }
      _argIndex = 4
      for (_item: String in topicGroups) {
        _stmt.bindString(_argIndex, _item)
        _argIndex++
      }
      db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Deletes the listed messages in one statement. The ids start at placeholder 1 because there are
   * no fixed arguments. Ids that match no row are ignored, so the result can be smaller than the
   * list size.
   */
  public override suspend fun deleteByIds(messagesList: List<String>): Int =
      CoroutinesRoom.execute(db, true, object : Callable<Int> {
    public override fun call(): Int {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM WogData WHERE messageId in (")
      val _inputSize: Int = messagesList.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: String in messagesList) {
        _stmt.bindString(_argIndex, _item)
        _argIndex++
      }
      db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * A blocking method that deletes the rows whose topicGroup is in the list, narrowed by category
   * unless it is null, and returns the number removed. Placeholders 1 and 2 hold the category, so
   * the topic groups start at 3.
   */
  public override fun markDeletedByIds(category: String?, topicGroups: List<String>): Int {
    db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM WogData WHERE (")
    _stringBuilder.append("?")
    _stringBuilder.append(" is NULL or category == ")
    _stringBuilder.append("?")
    _stringBuilder.append(") AND (topicGroup in (")
    val _inputSize: Int = topicGroups.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("))")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SupportSQLiteStatement = db.compileStatement(_sql)
    var _argIndex: Int = 1
    if (category == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, category)
    }
    _argIndex = 2
    if (category == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, category)
    }
    var _argIndex_1: Int = 3
    for (_item: String in topicGroups) {
      _stmt.bindString(_argIndex_1, _item)
      _argIndex_1++
    }
    db.beginTransaction()
    try {
      val _result: Int = _stmt.executeUpdateDelete()
      db.setTransactionSuccessful()
      return _result
    } finally {
      db.endTransaction()
    }
  }

  /**
   * Reports no converter classes, since the code above calls InboxDataConverter directly.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
