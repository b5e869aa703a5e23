/*
 * Rebuilds a Config from a SafeParcel-encoded Parcel. The object header gives the end offset, and
 * a loop reads one field header at a time until that offset. Field ids 1 to 7 fill descriptor,
 * strings, typed arrays and a string array, and any other id is skipped. After the end check,
 * every collected value goes into the Config constructor, and any field not present stays null.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigCreator implements Parcelable.Creator {

	///////////////////////////////////////////////////////////////////////////
	// Parcelable
	///////////////////////////////////////////////////////////////////////////

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// The returned value is the absolute end position of this object, and the loop below stops
		// at it.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		ConfigDescriptor descriptor = null;
		String primaryString = null;
		String secondaryString = null;
		ConfigItem[] items = null;
		ConfigRule[] rules = null;
		String[] stringArray = null;
		ConfigExtra[] extras = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			// The field id alone picks the target, so if an id appears twice, the later value
			// overwrites the earlier one.
			switch (SafeParcelReader.getFieldId(header)) {
				case 1: 
					descriptor = SafeParcelReader.createParcelable(parcel, header, ConfigDescriptor.CREATOR);
					break;
				case 2: 
					primaryString = SafeParcelReader.createString(parcel, header);
					break;
				case 3: 
					secondaryString = SafeParcelReader.createString(parcel, header);
					break;
				case 4: 
					items = SafeParcelReader.createTypedArray(parcel, header, ConfigItem.CREATOR);
					break;
				case 5: 
					rules = SafeParcelReader.createTypedArray(parcel, header, ConfigRule.CREATOR);
					break;
				case 6: 
					stringArray = SafeParcelReader.createStringArray(parcel, header);
					break;
				case 7: 
					extras = SafeParcelReader.createTypedArray(parcel, header, ConfigExtra.CREATOR);
					break;
				default: 
					// Skipping by the header's size lets parcels carrying extra field ids still
					// parse.
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// This throws if reading did not stop exactly at the end offset.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new Config(descriptor, primaryString, secondaryString, items, rules, stringArray, extras);
	}

	@Override
	public final Object[] newArray(int i) {
		// The array has the requested length with every slot null.
		return new Config[i];
	}
}
