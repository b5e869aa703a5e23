/*
 * Parcelable user attribute with a name, an origin and a timestamp, whose value sits in one of
 * three nullable fields: long, double or string. getValue returns the first non-null field in that
 * order, and writing to a parcel is handed to the creator.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserAttributeParcel extends AbstractParcelable { public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new UserAttributeParcelCreator();
	public final String origin;
	public final String name;
	public final int type;
	public final long timestamp;
	public final Long longValue;
	public final Double doubleValue;
	public final String stringValue;

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		UserAttributeParcelCreator.writeToParcel(this, parcel, i);
	}

	UserAttributeParcel(int i, String str, long j, Long l, Float f, String str2, String str3, Double d) {
		this.type = i;
		this.name = str;
		this.timestamp = j;
		this.longValue = l;
		// Type 1 stored the double value as a float.
		if (i != 1) {
			this.doubleValue = d;
		} else {
			// A float widens exactly, so 0.1f becomes 0.10000000149011612 rather than 0.1.
			this.doubleValue = f != null ? Double.valueOf(f.doubleValue()) : null;
		}
		this.stringValue = str2;
		this.origin = str3;
	}

	UserAttributeParcel(UserAttributeRecord record) {
		// Passes the record's name, timestamp, value and origin to the type-checking constructor
		// below.
		this(record.name, record.timestamp, record.value, record.origin);
	}

	UserAttributeParcel(String str, long j, Object obj, String str2) {
		// The name must not be empty, and on this path the type is always 2.
		Checks.Default.checkNotEmpty(str);
		this.type = 2;
		this.name = str;
		this.timestamp = j;
		this.origin = str2;
		if (obj == null) {
			this.longValue = null;
			this.doubleValue = null;
			this.stringValue = null;
			return;
		}
		if (!(obj instanceof Long)) {
			if (!(obj instanceof String)) {
				if (!(obj instanceof Double)) {
					// Only Long, String and Double values are accepted; an Integer 5, for example,
					// reaches this throw.
					throw new IllegalArgumentException("User attribute given of un-supported type");
				}
				String str3 = null;
				this.longValue = null;
				this.doubleValue = (Double) obj;
				this.stringValue = str3;
				return;
			}
			this.longValue = null;
			this.doubleValue = null;
			this.stringValue = (String) obj;
			return;
		}
		this.longValue = (Long) obj;
		this.doubleValue = null;
		this.stringValue = null;
	}

	public final Object getValue() { Long l = this.longValue;
		if (l != null) {
			return l;
		}
		Double d = this.doubleValue;
		if (d != null) {
			return d;
		}
		String s = this.stringValue;
		if (s != null) {
			return s;
		}
		return null;
	}
}
