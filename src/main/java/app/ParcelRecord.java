package app;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelRecord extends AbstractParcelable {
  public static final Parcelable.Creator<ParcelRecord> CREATOR = new ParcelRecordCreator();

  private final int type;
  private final int id;
  private final int size;
  private final long timestamp;
  private final long duration;
  private final String title;
  private final String subtitle;
  private final int rating;

  public ParcelRecord(int type, int id, int size, long timestamp,
                    long duration, String title, String subtitle, int rating) {
    this.type = type;
    this.id = id;
    this.size = size;
    this.timestamp = timestamp;
    this.duration = duration;
    this.title = title;
    this.subtitle = subtitle;
    this.rating = rating;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Object header followed by a size placeholder that is patched at the end
    dest.writeInt(-45243);
    dest.writeInt(0);
    // Start is just after the placeholder, so the size is written at start - 4.
    int start = dest.dataPosition();

    // Field headers hold the field id in the low 16 bits and the payload size in the high 16 bits
    dest.writeInt(262145);
    dest.writeInt(this.type);
    dest.writeInt(262146);
    dest.writeInt(this.id);
    dest.writeInt(262147);
    dest.writeInt(this.size);
    dest.writeInt(524292);
    dest.writeLong(this.timestamp);
    dest.writeInt(524293);
    dest.writeLong(this.duration);
    // Ids 6 and 7 sit between the raw headers, so ids run from 1 to 8 with no gaps.
    ParcelWriter.writeString(dest, 6, this.title, false);
    ParcelWriter.writeString(dest, 7, this.subtitle, false);
    dest.writeInt(262152);
    dest.writeInt(this.rating);

    // Move back and write the size
    int end = dest.dataPosition();
    dest.setDataPosition(start - 4);
    // The size counts only the bytes after the placeholder, excluding the object header and the
    // size int itself.
    dest.writeInt(end - start);
    // Restoring the end position makes later writes append after the record instead of overwriting
    // it.
    dest.setDataPosition(end);
  }
}
