/*
 * Creates data sources for the paged inbox query. Each ABBI call gets the database handle from the
 * dao and returns a new InboxMessageDataSource over the stored statement and the "WogData" table.
 */
package sg.zentanix.sgnotify.db.dao;

import o.getNotificationArrayFromBundle;
import o.getPerformStopActivity3Params;
import o.getShowWhen;

import sg.zentanix.sgnotify.model.InboxMessageCompact;

class InboxMessageDataSourceFactory extends getPerformStopActivity3Params.restart<Integer, InboxMessageCompact> {

  final InboxDao_Impl dao;

  final getShowWhen statement;

  InboxMessageDataSourceFactory(InboxDao_Impl dao, getShowWhen statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final getPerformStopActivity3Params ABBI() {
    getNotificationArrayFromBundle db = InboxDao_Impl.access$2000(dao);
    return new InboxMessageDataSource(this, db, this.statement, "WogData");
  }
}
