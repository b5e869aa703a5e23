/*
 * Handles repeated fields stored as ModifiableList at a field offset: it makes them writable,
 * freezes them, and merges one message's list into another's.
 */
package o;

import java.util.List;

final class ListFieldSchemaFull extends ListFieldSchema {

	private ListFieldSchemaFull() { super(null); }  ListFieldSchemaFull(ListSchemaMarker marker) { this(); }

	@Override
	final <L> List<L> mutableListField(Object obj, long j) {
		ModifiableList list = (ModifiableList) FieldAccess.getObject(obj, j);
		// A writable list is returned as it is, while a frozen one is replaced in the field by a
		// mutable copy.
		if (list.isModifiable()) {
			return list;
		}
		int size = list.size();
		// The new capacity is twice the size, or 10 for an empty list; for example, a size of 4
		// gives 8.
		ModifiableList copy = list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
		FieldAccess.putObject(obj, j, copy);
		return copy;
	}

	@Override
	final void makeListImmutable(Object obj, long j) {
		((ModifiableList) FieldAccess.getObject(obj, j)).makeImmutable();
	}

	@Override
	final <E> void mergeLists(Object message, Object message2, long j) {
		ModifiableList list = (ModifiableList) FieldAccess.getObject(message, j);
		ModifiableList list2 = (ModifiableList) FieldAccess.getObject(message2, j);
		int size = list.size();
		int size2 = list2.size();
		// Items are appended only when both lists have some, and a frozen target is copied first
		// with room for both.
		if (size > 0 && size2 > 0) {
			if (!list.isModifiable()) {
				list = list.mutableCopyWithCapacity(size2 + size);
			}
			list.addAll(list2);
		}
		// If the target was empty, the field takes the source's list object itself; if only the
		// source was empty, the target stays in place.
		FieldAccess.putObject(message, j, size > 0 ? list : list2);
	}
}
