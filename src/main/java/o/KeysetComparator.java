/*
 * Decides whether two KeysetKey values are structurally equal by reading them through a
 * KeysetInspector. When both keys have entries, the entries are compared. When either lacks one,
 * the keys' primary groups are compared through their primary and raw entries. equalEntries checks
 * the entry count, id, prefix presence and key bytes, then walks the fields pairwise and calls
 * back into equalKeysets for each field's key value, so nested keys are compared recursively.
 */
package o;

public final class KeysetComparator {
    public static final KeysetComparator INSTANCE = new KeysetComparator();

    private KeysetComparator() {
    }

    public final boolean equalKeysets(KeysetInspector keysetInspector, KeysetKey keysetKey, KeysetKey otherKey) {
        boolean equal;
        if (keysetKey == otherKey) {
            return true;
        }
        KeyEntry entry = keysetInspector.getEntry(keysetKey);
        KeyEntry otherEntry = keysetInspector.getEntry(otherKey);
        // This is the fallback when either key has no entry. Both keys then need a primary group,
        // and both the primary entries and the raw entries of the two groups must match.
        if (entry == null || otherEntry == null) {
            PrimitiveGroup primaryGroup = keysetInspector.getPrimaryGroup(keysetKey);
            PrimitiveGroup otherGroup = keysetInspector.getPrimaryGroup(otherKey);
            if (primaryGroup == null || otherGroup == null) {
                return false;
            }
            if (!equalEntries(keysetInspector, keysetInspector.getPrimaryEntry(primaryGroup), keysetInspector.getPrimaryEntry(otherGroup)) || !equalEntries(keysetInspector, keysetInspector.getRawEntry(primaryGroup), keysetInspector.getRawEntry(otherGroup))) {
                equal = false;
            } else {
                equal = true;
            }
            return equal;
        }
        return equalEntries(keysetInspector, entry, otherEntry);
    }

    private final boolean equalEntries(KeysetInspector keysetInspector, KeyEntry keyEntry, KeyEntry otherEntry) {
        // The entries themselves are cast to KeysetKey, because the entry count and the fields are
        // looked up by key.
        KeysetKey key = (KeysetKey) keyEntry;
        KeysetKey otherKey = (KeysetKey) otherEntry;
        if (keysetInspector.getEntryCount(key) != keysetInspector.getEntryCount(otherKey)) {
            return false;
        }
        if (keysetInspector.getId(keyEntry) != keysetInspector.getId(otherEntry)) {
            return false;
        }
        // Only whether a prefix exists is compared here, not its value.
        if ((keysetInspector.getPrefix(keyEntry) == null) != (keysetInspector.getPrefix(otherEntry) == null)) {
            return false;
        }
        if (!keysetInspector.equalBytes(keysetInspector.getKeyBytes(keyEntry), keysetInspector.getKeyBytes(otherEntry))) {
            return false;
        }
        // When the inspector reports the same entry, the field walk is skipped, since the header
        // checks have already passed.
        if (keysetInspector.isSameEntry(keyEntry, otherEntry)) {
            return true;
        }
        int entryCount = keysetInspector.getEntryCount(key);
        // An entry with no fields is equal once its count, id, prefix presence and bytes match.
        if (entryCount <= 0) {
            return true;
        }
        int i = 0;
        // Fields are compared by index. With entryCount 2, field 0 is checked, next becomes 1 and
        // the loop continues; field 1 is checked, next becomes 2 and the method returns true.
        while (true) {
            int next = i + 1;
            KeyField field = keysetInspector.getField(key, i);
            KeyField otherField = keysetInspector.getField(otherKey, i);
            if (keysetInspector.isNull(field) != keysetInspector.isNull(otherField)) {
                return false;
            }
            if (!keysetInspector.isNull(field)) {
                if (keysetInspector.getFieldType(field) != keysetInspector.getFieldType(otherField)) {
                    return false;
                }
                // This recursion makes equality depend on every nested key down the tree.
                if (!equalKeysets(keysetInspector, keysetInspector.getKeyValue(field), keysetInspector.getKeyValue(otherField))) {
                    return false;
                }
            }
            if (next >= entryCount) {
                return true;
            }
            i = next;
        }
    }
}
