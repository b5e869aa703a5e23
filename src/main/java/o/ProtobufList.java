/*
 * List with item accessors, a plain-list view and a read-only form.
 */
package o;

import java.util.List;

public interface ProtobufList extends List { void addItem(GcmNetworkManager ageGroup);

	ProtobufList asReadOnly();

	List<?> asList();

	Object getItem(int index);
}
