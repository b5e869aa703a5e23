/*
 * Binds one InboxMessage to the seventeen placeholders of the insert-or-replace statement that
 * createQuery returns for the WogData table. Each nullable field is bound as its string or long
 * value, or as SQL NULL when absent. The callToAction and actionRequest fields are first turned
 * into strings through InboxDataConverter. The static counters are shared by every instance of
 * this class and are updated on every call to either method.
 */
package sg.zentanix.sgnotify.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import o.DatabaseHandle;
import o.EntityInsertAdapter;

import sg.zentanix.sgnotify.model.InboxDataConverter;
import sg.zentanix.sgnotify.model.InboxMessage;
import sg.zentanix.sgnotify.model.InboxMessageCallToAction;

class InboxDao_Impl$1 extends EntityInsertAdapter {
  // Counters stepped on every call; their parity picks between the branches below.
  private static int stateA;
  private static int stateB = 1;
  /**
   * Owning DAO, passed to InboxDao_Impl.access$1900 before each converter call.
   */
  final InboxDao_Impl dao;

  InboxDao_Impl$1(InboxDao_Impl dao, DatabaseHandle database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object value) {
    // XOR plus the carried AND is plain addition, so this sets stateA to stateB + 13 mod 128; on
    // the first call stateB is still 1, giving 12 + 2 = 14.
    InboxDao_Impl$1.stateA = ((InboxDao_Impl$1.stateB ^ 13) + ((InboxDao_Impl$1.stateB & 13) << 1)) % 128;
    // The cast is unchecked, so a value of any other type throws ClassCastException.
    InboxMessage entity = (InboxMessage) value;
    // Placeholder indexes start at 1 and follow the column list in createQuery, so index 1 is
    // messageId and 17 is localFlags.
    if (entity.messageId != null) {
      statement.bindString(1, entity.messageId);
    } else {
      // (a & b) + (a | b) also equals a + b, so stateB becomes stateA + 57 mod 128.
      InboxDao_Impl$1.stateB = ((InboxDao_Impl$1.stateA & 57) + (InboxDao_Impl$1.stateA | 57)) % 128;
      statement.bindNull(1);
      InboxDao_Impl$1.stateB = ((InboxDao_Impl$1.stateA ^ 103) + ((InboxDao_Impl$1.stateA & 103) << 1)) % 128;
    }
    if (entity.senderName != null) {
      statement.bindString(2, entity.senderName);
    } else {
      InboxDao_Impl$1.stateB = ((InboxDao_Impl$1.stateA & 65) + ((InboxDao_Impl$1.stateA ^ 65) | (InboxDao_Impl$1.stateA & 65))) % 128;
      if (InboxDao_Impl$1.stateB % 2 != 0) {
        statement.bindNull(2);
      } else {
        statement.bindNull(3);
      }
    }
    if (entity.senderId != null) {
      statement.bindString(3, entity.senderId);
    } else {
      InboxDao_Impl$1.stateA = ((InboxDao_Impl$1.stateB ^ 115) + ((InboxDao_Impl$1.stateB & 115) << 1)) % 128;
      statement.bindNull(3);
    }
    if (!(entity.senderLogoSmall == null)) {
      statement.bindString(4, entity.senderLogoSmall);
      // Adds 123 to stateA modulo 128.
      InboxDao_Impl$1.stateB = (InboxDao_Impl$1.stateA + 124 - 1) % 128;
    } else {
      InboxDao_Impl$1.stateA = (InboxDao_Impl$1.stateB + 88 - 1) % 128;
      statement.bindNull(4);
    }
    if (!(entity.title == null)) {
      statement.bindString(5, entity.title);
      InboxDao_Impl$1.stateB = (InboxDao_Impl$1.stateA + 75 - 1 - 1) % 128;
    } else {
      InboxDao_Impl$1.stateA = ((InboxDao_Impl$1.stateB ^ 39) + ((InboxDao_Impl$1.stateB & 39) << 1)) % 128;
      statement.bindNull(5);
      InboxDao_Impl$1.stateA = ((InboxDao_Impl$1.stateB ^ 5) + ((InboxDao_Impl$1.stateB & 5) << 1)) % 128;
    }
    if (entity.shortMessage == null) {
      InboxDao_Impl$1.stateA = ((InboxDao_Impl$1.stateB & 31) + (InboxDao_Impl$1.stateB | 31)) % 128;
      statement.bindNull(6);
      // ((a | b) << 1) - (a ^ b) is again a + b, so stateB becomes stateA + 19 mod 128.
      InboxDao_Impl$1.stateB = (((InboxDao_Impl$1.stateA | 19) << 1) - (InboxDao_Impl$1.stateA ^ 19)) % 128;
    } else {
      statement.bindString(6, entity.shortMessage);
      InboxDao_Impl$1.stateA = (((InboxDao_Impl$1.stateB | 3) << 1) - (InboxDao_Impl$1.stateB ^ 3)) % 128;
    }
    if (!(entity.payload == null)) {
      statement.bindString(7, entity.payload);
      InboxDao_Impl$1.stateA = (((InboxDao_Impl$1.stateB | 117) << 1) - (InboxDao_Impl$1.stateB ^ 117)) % 128;
    } else {
      InboxDao_Impl$1.stateB = ((InboxDao_Impl$1.stateA ^ 115) + ((InboxDao_Impl$1.stateA & 115) << 1)) % 128;
      if (!(InboxDao_Impl$1.stateB % 2 == 0)) {
        statement.bindNull(7);
      } else {
        statement.bindNull(67);
      }
    }
    if (!(entity.hero_image == null)) {
      statement.bindString(8, entity.hero_image);
      InboxDao_Impl$1.stateB = ((InboxDao_Impl$1.stateA ^ 87) + ((InboxDao_Impl$1.stateA & 87) << 1)) % 128;
    } else {
      InboxDao_Impl$1.stateB = (InboxDao_Impl$1.stateA + 56 - 1) % 128;
      if (!(InboxDao_Impl$1.stateB % 2 == 0)) {
        statement.bindNull(8);
      } else {
        statement.bindNull(87);
      }
    }
    if (!(entity.payload_html == null)) {
      statement.bindString(9, entity.payload_html);
      InboxDao_Impl$1.stateA = (((InboxDao_Impl$1.stateB | 1) << 1) - (InboxDao_Impl$1.stateB ^ 1)) % 128;
    } else {
      InboxDao_Impl$1.stateB = (((InboxDao_Impl$1.stateA | 93) << 1) - (InboxDao_Impl$1.stateA ^ 93)) % 128;
      statement.bindNull(9);
      InboxDao_Impl$1.stateB = (((InboxDao_Impl$1.stateA | 39) << 1) - (InboxDao_Impl$1.stateA ^ 39)) % 128;
    }
    if (!(entity.payload_html_web == null)) {
      statement.bindString(10, entity.payload_html_web);
    } else {
      InboxDao_Impl$1.stateA = (InboxDao_Impl$1.stateB + 108 - 1) % 128;
      statement.bindNull(10);
    }
    if (!(entity.category == null)) {
      statement.bindString(11, entity.category);
    } else {
      InboxDao_Impl$1.stateB = ((InboxDao_Impl$1.stateA & 123) + (InboxDao_Impl$1.stateA | 123)) % 128;
      if (!(InboxDao_Impl$1.stateB % 2 == 0)) {
        statement.bindNull(11);
      } else {
        statement.bindNull(32);
      }
    }
    // createdDate is compared with null, so it is a reference value that is unboxed to a long for
    // bindLong; the check keeps unboxing from throwing NullPointerException.
    if (!(entity.createdDate == null)) {
      statement.bindLong(12, entity.createdDate);
      InboxDao_Impl$1.stateB = ((InboxDao_Impl$1.stateA & 69) + (InboxDao_Impl$1.stateA | 69)) % 128;
    } else {
      InboxDao_Impl$1.stateB = (((InboxDao_Impl$1.stateA | 63) << 1) - (InboxDao_Impl$1.stateA ^ 63)) % 128;
      statement.bindNull(12);
      InboxDao_Impl$1.stateA = ((InboxDao_Impl$1.stateB & 92) + (InboxDao_Impl$1.stateB | 92) - 1) % 128;
    }
    if (!(entity.serverStatus == null)) {
      statement.bindString(13, entity.serverStatus);
      InboxDao_Impl$1.stateA = (((InboxDao_Impl$1.stateB | 109) << 1) - (InboxDao_Impl$1.stateB ^ 109)) % 128;
    } else {
      InboxDao_Impl$1.stateA = ((InboxDao_Impl$1.stateB & 25) + (InboxDao_Impl$1.stateB | 25)) % 128;
      statement.bindNull(13);
    }
    if (!(entity.isSecure == null)) {
      statement.bindString(14, entity.isSecure);
      InboxDao_Impl$1.stateA = ((((InboxDao_Impl$1.stateB | 40) << 1) - (InboxDao_Impl$1.stateB ^ 40)) - 1) % 128;
    } else {
      InboxDao_Impl$1.stateA = ((InboxDao_Impl$1.stateB ^ 1) + ((InboxDao_Impl$1.stateB & 1) << 1)) % 128;
      statement.bindNull(14);
    }
    // The DAO hook runs before each conversion, here for the call-to-action list and again for
    // actionRequest.
    InboxDao_Impl.access$1900(this.dao);
    List<InboxMessageCallToAction> callToAction = entity.callToAction;
    InboxDao_Impl$1.stateA = ((InboxDao_Impl$1.stateB & 85) + (InboxDao_Impl$1.stateB | 85)) % 128;
    // The converter's string result fills placeholder 15, or NULL when it returns null.
    String callToActionJson = InboxDataConverter.restart(callToAction);
    if (InboxDao_Impl$1.stateA % 2 != 0) {
      throw new ArithmeticException("/ by zero");
    }
    if (callToActionJson == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, callToActionJson);
      InboxDao_Impl$1.stateB = ((InboxDao_Impl$1.stateA ^ 103) + ((InboxDao_Impl$1.stateA & 103) << 1)) % 128;
    }
    InboxDao_Impl.access$1900(this.dao);
    // actionRequest goes through a different converter method than callToAction, and its result
    // fills placeholder 16.
    String actionRequestJson = InboxDataConverter.ABBI(entity.actionRequest);
    InboxDao_Impl$1.stateB = (((InboxDao_Impl$1.stateA | 109) << 1) - (InboxDao_Impl$1.stateA ^ 109)) % 128;
    if (InboxDao_Impl$1.stateB % 2 == 0) {
      throw new NullPointerException();
    }
    if (actionRequestJson != null) {
      statement.bindString(16, actionRequestJson);
      InboxDao_Impl$1.stateB = ((InboxDao_Impl$1.stateA & 49) + (InboxDao_Impl$1.stateA | 49)) % 128;
    } else {
      InboxDao_Impl$1.stateB = ((((InboxDao_Impl$1.stateA | 34) << 1) - (InboxDao_Impl$1.stateA ^ 34)) - 1) % 128;
      statement.bindNull(16);
      InboxDao_Impl$1.stateA = ((InboxDao_Impl$1.stateB ^ 9) + ((InboxDao_Impl$1.stateB & 9) << 1)) % 128;
    }
    // localFlags has no null branch and always fills the last placeholder, index 17.
    statement.bindLong(17, entity.localFlags);
    InboxDao_Impl$1.stateB = (InboxDao_Impl$1.stateA + 8 - 1) % 128;
  }

  @Override
  public String createQuery() {
    // This value is overwritten by the next line, leaving stateA at stateB + 81 mod 128.
    InboxDao_Impl$1.stateA = (InboxDao_Impl$1.stateB + 69) % 128;
    InboxDao_Impl$1.stateA = ((InboxDao_Impl$1.stateB & 81) + (InboxDao_Impl$1.stateB | 81)) % 128;
    return "INSERT OR REPLACE INTO `WogData` (`messageId`,`senderName`,`senderId`,`senderLogoSmall`,`title`,`shortMessage`,`payload`,`hero_image`,`payload_html`,`payload_html_web`,`category`,`createdDate`,`serverStatus`,`isSecure`,`callToAction`,`actionRequest`,`localFlags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
