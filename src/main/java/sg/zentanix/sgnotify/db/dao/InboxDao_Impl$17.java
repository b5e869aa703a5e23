/*
 * Runs a prepared query for one inbox message and turns the first result row into an InboxMessage,
 * or returns null when no row comes back. call() updates a static counter and then hands off to
 * queryMessage(), which opens a Cursor through stop.dismissCampaign with the database from
 * InboxDao_Impl.access$2000 and the captured statement. Columns are found by name before the row
 * is read. The finally block closes the cursor and returns the statement to the static getShowWhen
 * map, whether the read succeeds or throws.
 */
package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;

import java.util.AbstractMap;
import java.util.List;
import java.util.concurrent.Callable;

import o.getShowWhen;
import o.stop;

import sg.zentanix.sgnotify.model.InboxDataConverter;
import sg.zentanix.sgnotify.model.InboxMessage;
import sg.zentanix.sgnotify.model.InboxMessageCallToAction;

class InboxDao_Impl$17 implements Callable<InboxMessage> {
    private static int counter;
    /**
     * Read by call() but never assigned in this class, so step is always 1 + 59 = 60 and counter
     * is set to 60, which sends call() down the even branch. Both fields are static, so every
     * instance and thread shares them.
     */
    private static int cachedIndex = 1;
    final InboxDao_Impl this$0;
    /**
     * The prepared query that queryMessage opens; it goes back into the shared map when that
     * method finishes.
     */
    final getShowWhen val$_statement;

    InboxDao_Impl$17(InboxDao_Impl inboxDao_Impl, getShowWhen statement) {
        this.this$0 = inboxDao_Impl;
        this.val$_statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public InboxMessage call() {
        InboxMessage message;
        // Counter bookkeeping; an odd step faults on purpose after the query.
        int step = cachedIndex + 59;
        counter = step % 128;
        if (!(step % 2 == 0)) {
            message = queryMessage();
            int length = ((Object[]) null).length;
        } else {
            message = queryMessage();
        }
        return message;
    }

    /**
     * Only the first row is used: later rows are ignored and an empty result gives null.
     */
    private InboxMessage queryMessage() {
        InboxMessage message;
        // From this point on, the finally block closes the cursor on every path, including a
        // failed column lookup or a failed conversion.
        Cursor cursor = stop.dismissCampaign(InboxDao_Impl.access$2000(this.this$0), this.val$_statement, false, null);
        try {
            // Each stop.restart result is used as a Cursor column position. Resolving each name
            // once here keeps the reads below correct even if the query's column order changes.
            int messageIdIndex = stop.restart(cursor, "messageId");
            int senderNameIndex = stop.restart(cursor, "senderName");
            int senderIdIndex = stop.restart(cursor, "senderId");
            int senderLogoSmallIndex = stop.restart(cursor, "senderLogoSmall");
            int titleIndex = stop.restart(cursor, "title");
            int shortMessageIndex = stop.restart(cursor, "shortMessage");
            int payloadIndex = stop.restart(cursor, "payload");
            int heroImageIndex = stop.restart(cursor, "hero_image");
            int payloadHtmlIndex = stop.restart(cursor, "payload_html");
            int payloadHtmlWebIndex = stop.restart(cursor, "payload_html_web");
            int categoryIndex = stop.restart(cursor, "category");
            int createdDateIndex = stop.restart(cursor, "createdDate");
            int serverStatusIndex = stop.restart(cursor, "serverStatus");
            int isSecureIndex = stop.restart(cursor, "isSecure");
            int callToActionIndex = stop.restart(cursor, "callToAction");
            int actionRequestIndex = stop.restart(cursor, "actionRequest");
            int localFlagsIndex = stop.restart(cursor, "localFlags");
            if (cursor.moveToFirst()) {
                // Each nullable column is checked with isNull first, so a SQL NULL reaches the
                // model as Java null.
                String messageId = cursor.isNull(messageIdIndex) ? null : cursor.getString(messageIdIndex);
                String senderName = cursor.isNull(senderNameIndex) ? null : cursor.getString(senderNameIndex);
                String senderId = cursor.isNull(senderIdIndex) ? null : cursor.getString(senderIdIndex);
                String senderLogoSmall = cursor.isNull(senderLogoSmallIndex) ? null : cursor.getString(senderLogoSmallIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String shortMessage = cursor.isNull(shortMessageIndex) ? null : cursor.getString(shortMessageIndex);
                String payload = cursor.isNull(payloadIndex) ? null : cursor.getString(payloadIndex);
                String heroImage = cursor.isNull(heroImageIndex) ? null : cursor.getString(heroImageIndex);
                String payloadHtml = cursor.isNull(payloadHtmlIndex) ? null : cursor.getString(payloadHtmlIndex);
                String payloadHtmlWeb = cursor.isNull(payloadHtmlWebIndex) ? null : cursor.getString(payloadHtmlWebIndex);
                String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                // createdDate is boxed into a Long so that a NULL timestamp can stay null, which a
                // primitive long cannot hold.
                Long createdDate = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
                String serverStatus = cursor.isNull(serverStatusIndex) ? null : cursor.getString(serverStatusIndex);
                String isSecure = cursor.isNull(isSecureIndex) ? null : cursor.getString(isSecureIndex);
                String callToAction = cursor.isNull(callToActionIndex) ? null : cursor.getString(callToActionIndex);
                InboxDao_Impl.access$1900(this.this$0);
                // The stored callToAction text, which may be null, becomes a list of
                // InboxMessageCallToAction. actionRequest below goes through
                // InboxDataConverter.clearPrivateUserAttributes in the same way.
                List<InboxMessageCallToAction> callToActions = InboxDataConverter.restart(callToAction);
                String actionRequest = cursor.isNull(actionRequestIndex) ? null : cursor.getString(actionRequestIndex);
                InboxDao_Impl.access$1900(this.this$0);
                // Arguments must follow the InboxMessage constructor's parameter order. Most of
                // them are Strings, so swapping two would still compile but fill the wrong fields.
                message = new InboxMessage(messageId, senderName, senderId, senderLogoSmall, title, shortMessage, payload, heroImage, payloadHtml, payloadHtmlWeb, category, createdDate, serverStatus, isSecure, callToActions, InboxDataConverter.clearPrivateUserAttributes(actionRequest), cursor.getInt(localFlagsIndex));
            } else {
                message = null;
            }
            return message;
        } finally {
            cursor.close();
            // Return the statement to the shared pool.
            getShowWhen statement = this.val$_statement;
            AbstractMap pool = getShowWhen.clearPrivateUserAttributes;
            synchronized (pool) {
                // The statement is keyed by its dismissCampaign field.
                // getShowWhen.clearPrivateUserAttributes() runs while the map's lock is held, so
                // releases from other callables that share the map cannot interleave with it.
                pool.put(statement.dismissCampaign, statement);
                getShowWhen.clearPrivateUserAttributes();
            }
        }
    }
}
