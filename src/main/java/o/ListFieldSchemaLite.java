/*
 * Makes repeated list fields of a message writable, read-only or merged, choosing for each list
 * type whether to reuse the stored list, copy it or wrap it. mutableListAt is the shared step: it
 * puts a writable list at the offset and returns it, and both mutableListField and mergeLists go
 * through it.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runtime class of a JDK unmodifiable wrapper around a random-access list; lists of this class or
 * a subclass count as already read-only.
 */
final class ListFieldSchemaLite extends ListFieldSchema { private static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

	private ListFieldSchemaLite() { super(null); }  ListFieldSchemaLite(ListSchemaMarker marker) { this(); }

	// Returns the list stored at the offset, replacing it with a mutable copy when needed.
	private static <L> List<L> mutableListAt(Object message, long offset, int additionalCapacity) { List list = (List) FieldAccess.getObject(message, offset);
		// Any empty list is replaced by a new empty one of a matching kind with the requested
		// capacity, so even an empty read-only list becomes writable.
		if (list.isEmpty()) {
			if (list instanceof ProtobufList) {
				list = new LazyArrayList(additionalCapacity);
			} else if (list instanceof PrimitiveCollection && list instanceof ModifiableList) {
				list = ((ModifiableList) list).mutableCopyWithCapacity(additionalCapacity);
			} else {
				list = new ArrayList<>(additionalCapacity);
			}
			FieldAccess.putObject(message, offset, list);
		} else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
			ArrayList arrayList = new ArrayList<>(list.size() + additionalCapacity);
			arrayList.addAll(list);
			FieldAccess.putObject(message, offset, arrayList);
			list = arrayList;
		} else if (list instanceof LazyStringList2) {
			LazyArrayList lazyArrayList = new LazyArrayList(list.size() + additionalCapacity);
			LazyStringList2 lazyList = (LazyStringList2) list;
			lazyArrayList.addAll(lazyArrayList.size(), lazyList);
			FieldAccess.putObject(message, offset, lazyArrayList);
			list = lazyArrayList;
		} else if (list instanceof PrimitiveCollection && list instanceof ModifiableList) {
			ModifiableList modifiableList = (ModifiableList) list;
			if (modifiableList.isModifiable()) {
				return list;
			}
			ModifiableList copy = modifiableList.mutableCopyWithCapacity(list.size() + additionalCapacity);
			FieldAccess.putObject(message, offset, copy);
			return copy;
		}
		// Any non-empty list not matched above is returned as stored, with no copy.
		return list;
	}

	@Override
	final <L> List<L> mutableListField(Object message, long offset) { return mutableListAt(message, offset, 10); }

	@Override
	final void makeListImmutable(Object message, long offset) { List unmodifiableList;
		List list = (List) FieldAccess.getObject(message, offset);
		if (list instanceof ProtobufList) {
			unmodifiableList = ((ProtobufList) list).asReadOnly();
		} else {
			if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
				return;
			}
			// Primitive lists are frozen in place rather than replaced in the field.
			if (list instanceof PrimitiveCollection && list instanceof ModifiableList) {
				ModifiableList modifiableList = (ModifiableList) list;
				if (modifiableList.isModifiable()) {
					modifiableList.makeImmutable();
				}
				return;
			}
			unmodifiableList = Collections.unmodifiableList(list);
		}
		FieldAccess.putObject(message, offset, unmodifiableList);
	}

	@Override
	final <E> void mergeLists(Object message, Object message2, long offset) { List other = (List) FieldAccess.getObject(message2, offset);
		// Passing the source's size reserves room for its items; for example, a 2-item wrapped
		// target with a 3-item source is copied with space for 5.
		List list = mutableListAt(message, offset, other.size());
		int size = list.size();
		int size2 = other.size();
		if (size > 0 && size2 > 0) {
			list.addAll(other);
		}
		// When the target was empty, the writable list just stored is overwritten by the source's
		// list object itself.
		FieldAccess.putObject(message, offset, size > 0 ? list : other);
	}
}
