/*
 * Rebuilds a ParcelableRecord from a safe-parcel encoded Parcel. The object header gives the end
 * position, and each field header read before that point is sent by its field id into a local
 * variable. The locals then go to the ParcelableRecord constructor in a fixed order. Ids missing
 * from the parcel keep the defaults set before the loop, and ids with no case are skipped.
 * newArray supplies typed arrays for the Parcelable.Creator contract.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class HoldAtEndParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // end is the absolute data position where this object's payload stops; the loop below reads
      // only up to it.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      long field6 = 0L;
      // When id 11 is absent this stays at Integer.MIN_VALUE widened to long, not 0.
      long field11 = -2147483648L;
      long field13 = 0L;
      long field14 = 0L;
      long field22 = 0L;
      // Ids 9 and 16 default to true when absent, while ids 10 and 18 default to false.
      boolean field9 = true;
      boolean field10 = false;
      int field15 = 0;
      long field7 = 0L;
      boolean field16 = true;
      boolean field18 = false;
      Boolean field21 = null;
      String field2 = null;
      String field3 = null;
      String field4 = null;
      String field5 = null;
      String field8 = null;
      String field12 = null;
      String field19 = null;
      String field24 = null;
      ArrayList<String> field23 = null;
      // Unlike the other strings, id 25 defaults to an empty string rather than null.
      String field25 = "";

      while(parcel.dataPosition() < end) {
         // The header holds the field id and size, and each read helper uses it to consume exactly
         // that field.
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 2:
            field2 = SafeParcelReader.createString(parcel, header);
            break;
         case 3:
            field3 = SafeParcelReader.createString(parcel, header);
            break;
         case 4:
            field4 = SafeParcelReader.createString(parcel, header);
            break;
         case 5:
            field5 = SafeParcelReader.createString(parcel, header);
            break;
         case 6:
            field6 = SafeParcelReader.readLong(parcel, header);
            break;
         case 7:
            field7 = SafeParcelReader.readLong(parcel, header);
            break;
         case 8:
            field8 = SafeParcelReader.createString(parcel, header);
            break;
         case 9:
            field9 = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 10:
            field10 = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 11:
            field11 = SafeParcelReader.readLong(parcel, header);
            break;
         case 12:
            field12 = SafeParcelReader.createString(parcel, header);
            break;
         case 13:
            field13 = SafeParcelReader.readLong(parcel, header);
            break;
         case 14:
            field14 = SafeParcelReader.readLong(parcel, header);
            break;
         case 15:
            field15 = SafeParcelReader.readInt(parcel, header);
            break;
         case 16:
            field16 = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 18:
            field18 = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 19:
            field19 = SafeParcelReader.createString(parcel, header);
            break;
         // Id 20, and ids such as 1 or 17 that have no case, are skipped by their size so the next
         // header still lines up.
         case 20:
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
            break;
         case 21:
            field21 = SafeParcelReader.readBooleanObject(parcel, header);
            break;
         case 22:
            field22 = SafeParcelReader.readLong(parcel, header);
            break;
         case 23:
            field23 = SafeParcelReader.createStringList(parcel, header);
            break;
         case 24:
            field24 = SafeParcelReader.createString(parcel, header);
            break;
         case 25:
            field25 = SafeParcelReader.createString(parcel, header);
         }
      }

      // Checks that reading stopped exactly at end, so a field that ran past the object's length
      // fails here rather than passing silently.
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Arguments run in field-id order, leaving out 17 and 20, and must match the constructor's
      // parameter order.
      return new ParcelableRecord(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25);
   }

   @Override
   public final Object[] newArray(int size) {
      // Each slot of the new array starts as null.
      return new ParcelableRecord[size];
   }
}
