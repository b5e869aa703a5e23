/*
 * Turns the rows of an inbox query, read through a cursor, into InboxMessageCompact items for a
 * paged list. The factory supplies the database handle and the query. The constructor hands these
 * to the superclass along with the table names, and restart converts each cursor row into one
 * item.
 */
package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import o.NotificationCompat$1;
import o.getNotificationArrayFromBundle;
import o.getShowWhen;
import o.stop;

import sg.zentanix.sgnotify.model.InboxDataConverter;
import sg.zentanix.sgnotify.model.InboxMessageCallToAction;
import sg.zentanix.sgnotify.model.InboxMessageCompact;

class InboxMessageDataSource extends NotificationCompat$1<InboxMessageCompact> {

  /**
   * Kept so that the row conversion can reach the factory's dao for every row it reads.
   */
  final InboxMessageDataSourceFactory factory;

  InboxMessageDataSource(InboxMessageDataSourceFactory factory,
      getNotificationArrayFromBundle db, getShowWhen query,
      String... tables) {
    super(db, query, false, false, tables);
    this.factory = factory;
  }

  @Override
  public final List<InboxMessageCompact> restart(Cursor cursor) {
    // Each column's position is looked up by name once, before the loop, and then reused for every
    // row.
    final int _cursorIndexOfMessageId = stop.restart(cursor, "messageId");
    final int _cursorIndexOfSenderName = stop.restart(cursor, "senderName");
    final int _cursorIndexOfSenderLogoSmall = stop.restart(cursor, "senderLogoSmall");
    final int _cursorIndexOfTitle = stop.restart(cursor, "title");
    final int _cursorIndexOfShortMessage = stop.restart(cursor, "shortMessage");
    final int _cursorIndexOfCategory = stop.restart(cursor, "category");
    final int _cursorIndexOfCreatedDate = stop.restart(cursor, "createdDate");
    final int _cursorIndexOfServerStatus = stop.restart(cursor, "serverStatus");
    final int _cursorIndexOfCallToAction = stop.restart(cursor, "callToAction");
    final int _cursorIndexOfLocalFlags = stop.restart(cursor, "localFlags");
    // The list is presized to the cursor's row count. The loop reads each row after the cursor's
    // current position, so an empty cursor returns an empty list.
    final List<InboxMessageCompact> _result = new ArrayList<InboxMessageCompact>(cursor.getCount());
    while (cursor.moveToNext()) {
      final String _tmpMessageId;
      // Each nullable column is tested with isNull first, so a SQL NULL becomes a Java null in the
      // item.
      if (cursor.isNull(_cursorIndexOfMessageId)) {
        _tmpMessageId = null;
      } else {
        _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
      }
      final String _tmpSenderName;
      if (cursor.isNull(_cursorIndexOfSenderName)) {
        _tmpSenderName = null;
      } else {
        _tmpSenderName = cursor.getString(_cursorIndexOfSenderName);
      }
      final String _tmpSenderLogoSmall;
      if (cursor.isNull(_cursorIndexOfSenderLogoSmall)) {
        _tmpSenderLogoSmall = null;
      } else {
        _tmpSenderLogoSmall = cursor.getString(_cursorIndexOfSenderLogoSmall);
      }
      final String _tmpTitle;
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
      final String _tmpShortMessage;
      if (cursor.isNull(_cursorIndexOfShortMessage)) {
        _tmpShortMessage = null;
      } else {
        _tmpShortMessage = cursor.getString(_cursorIndexOfShortMessage);
      }
      final String _tmpCategory;
      if (cursor.isNull(_cursorIndexOfCategory)) {
        _tmpCategory = null;
      } else {
        _tmpCategory = cursor.getString(_cursorIndexOfCategory);
      }
      // A boxed Long is used so that a NULL createdDate stays null and is not turned into a
      // number.
      final Long _tmpCreatedDate;
      if (cursor.isNull(_cursorIndexOfCreatedDate)) {
        _tmpCreatedDate = null;
      } else {
        _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
      }
      final String _tmpServerStatus;
      if (cursor.isNull(_cursorIndexOfServerStatus)) {
        _tmpServerStatus = null;
      } else {
        _tmpServerStatus = cursor.getString(_cursorIndexOfServerStatus);
      }
      final String _tmp;
      if (!cursor.isNull(_cursorIndexOfCallToAction)) {
        _tmp = cursor.getString(_cursorIndexOfCallToAction);
      } else {
        _tmp = null;
      }
      // This call runs once for each row, before that row's call-to-action text is converted.
      InboxDao_Impl.access$1900(factory.dao);
      final List<InboxMessageCallToAction> _tmpCallToAction;
      // The callToAction column holds text, which may be null, and InboxDataConverter.restart
      // turns it into the list of call-to-action entries.
      _tmpCallToAction = InboxDataConverter.restart(_tmp);
      final int _tmpLocalFlags;
      // localFlags is read without a null check and stored as a primitive int.
      _tmpLocalFlags = cursor.getInt(_cursorIndexOfLocalFlags);
      // The arguments follow the column order of the constructor's parameters. One item is added
      // per row, so the result keeps the cursor's row order.
      final InboxMessageCompact _item = new InboxMessageCompact(_tmpMessageId,_tmpSenderName,_tmpSenderLogoSmall,_tmpTitle,_tmpShortMessage,_tmpCategory,_tmpCreatedDate,_tmpServerStatus,_tmpCallToAction,_tmpLocalFlags);
      _result.add(_item);
    }
    return _result;
  }
}
