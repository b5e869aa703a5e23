/*
 * Wraps one EmptyKeyset together with a KeysetDescriptor computed from it once at construction,
 * and compares keys through the shared PrefixChecker.defaultChecker. The two instance comparisons
 * build a fresh HandleConfig around the stored keyset on every call and pass the KeyInfo of each
 * KeyData to the static helpers. transformKeyData rewrites a single KeyTypeUrl, or both halves of
 * a KeyManagerPair, through transformKey, then reattaches any info the input carried.
 */
package auth;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class KeysetSource implements KeysetHandleSource {
    private final EmptyKeyset keyset;
    private final KeysetDescriptor descriptor;

    public KeysetSource(EmptyKeyset emptyKeyset) {
        this.keyset = emptyKeyset;
        // The descriptor is derived only here, so it always describes the keyset passed to this
        // constructor.
        this.descriptor = KeysetDescriptor.describe(emptyKeyset);
    }

    @Override // auth.KeysetHandleSource
    public final EmptyKeyset getKeyset() {
        return this.keyset;
    }

    @Override // auth.KeysetHandleSource
    public final KeysetDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override // auth.KeysetHandleSource
    public final boolean equalsWithPrefix(KeyData keyData, KeyData keyData2) {
        // Differs from equalsWithoutPrefix only in the first HandleConfig flag, which is true here
        // and false there; the other arguments match.
        return equalsWithPrefix(new HandleConfig(true, false, false, this.keyset, 6), keyData.getKeyInfo(), keyData2.getKeyInfo());
    }

    @Override // auth.KeysetHandleSource
    public final boolean equalsWithoutPrefix(KeyData keyData, KeyData keyData2) {
        return equalsWithoutPrefix(new HandleConfig(false, false, false, this.keyset, 6), keyData.getKeyInfo(), keyData2.getKeyInfo());
    }

    public static boolean equalsWithoutPrefix(HandleConfig handleConfig, KeyInfo keyInfo, KeyInfo keyInfo2) {
        return PrefixChecker.defaultChecker.check(handleConfig, keyInfo, keyInfo2);
    }

    public static boolean equalsWithPrefix(HandleConfig handleConfig, KeyInfo keyInfo, KeyInfo keyInfo2) {
        // Goes through the static checkWithPrefix entry point with the default checker, whereas
        // equalsWithoutPrefix calls check on that checker directly.
        return PrefixChecker.checkWithPrefix(PrefixChecker.defaultChecker, handleConfig, keyInfo, keyInfo2);
    }

    private static KeyTypeUrl transformKey(KeyTypeUrl keyTypeUrl) {
        KeyGroup keyGroup = null;
        KeyObject key = keyTypeUrl.simpleName();
        if (key instanceof MultiKey) {
            MultiKey multiKey = (MultiKey) key;
            KeyFormatClass format = multiKey.format;
            // Only an IN_VARIANCE format supplies a primary key; for any other variance, format is
            // cleared and keyInfo stays null.
            if (!(format.getVariance() == Variance.IN_VARIANCE)) {
                format = null;
            }
            KeyInfo keyInfo = null;
            if (format != null) {
                KeyData primaryKey = format.getPrimaryKey();
                keyInfo = primaryKey != null ? primaryKey.getKeyInfo() : null;
            }
            // The promoted key list is built once and cached on the MultiKey itself, so later
            // calls for the same MultiKey reuse it.
            if (multiKey.promotedKeys == null) {
                KeyFormatClass format2 = multiKey.format;
                Iterable<KeyData> entries = multiKey.getEntries();
                Collection arrayList2 = new ArrayList(entries instanceof Collection ? ((Collection) entries).size() : 10);
                for (KeyData keyData : entries) {
                    arrayList2.add(keyData.getKeyInfo());
                }
                multiKey.promotedKeys = new PromotedKeys(format2, (List) arrayList2);
            }
            SubtypingMode mode = SubtypingMode.FOR_SUBTYPING;
            PromotedKeys promotedKeys = multiKey.promotedKeys;
            return new PromotedKeyType(mode, promotedKeys, keyInfo, keyTypeUrl.annotations(), keyTypeUrl.isFlagged(), 32);
        } else if (key instanceof KeyBundle) {
            Iterable<KeyData> iterable = (List) ((KeyBundle) key).keys;
            Collection arrayList3 = new ArrayList(iterable instanceof Collection ? ((Collection) iterable).size() : 10);
            for (KeyData keyData2 : iterable) {
                // Each bundled key is converted with the flagged state of the outer type, and the
                // results form a new KeyGroup.
                arrayList3.add(KeyConverter.convert(keyData2, keyTypeUrl.isFlagged()));
            }
            return KeyTypeFactory.create(keyTypeUrl.annotations(),
                    (KeyObject) new KeyGroup((List) arrayList3),
                    (List) GraphDefaults.EMPTY_LIST, false, keyTypeUrl.isStrict());
        } else if (!(key instanceof KeyGroup) || !keyTypeUrl.isFlagged()) {
            // Returns the same instance, which transformKeyData relies on when it compares both
            // pair halves by reference.
            return keyTypeUrl;
        } else {
            KeyGroup keyGroup2 = (KeyGroup) key;
            boolean z = false;
            Iterable iterable2 = (List) keyGroup2.keys;
            Collection arrayList4 = new ArrayList(iterable2 instanceof Collection ? ((Collection) iterable2).size() : 10);
            for (Object obj : iterable2) {
                arrayList4.add(KeyConverter.convertKeyData((KeyData) obj));
                // z ends true only if the group has at least one key; an empty group skips the
                // rebuild and falls through to copying the original group.
                z = true;
            }
            List list = (List) arrayList4;
            if (z) {
                Object obj2 = keyGroup2.primaryKey;
                // The primary key is converted the same way as the member keys, and a null primary
                // key stays null.
                obj2 = obj2 != null ? KeyConverter.convertKeyData((KeyData) obj2) : null;
                KeyGroup keyGroup3 = new KeyGroup((Collection) list);
                keyGroup = new KeyGroup((Collection) keyGroup3.keys, (KeyData) obj2);
            }
            return (keyGroup != null ? keyGroup : keyGroup2).copy();
        }
    }

    public static KeyInfo transformKeyData(KeyInfo keyInfo) {
        KeyTypeUrl keyTypeUrl;
        KeyInfo result;
        if (keyInfo instanceof KeyTypeUrl) {
            keyTypeUrl = transformKey((KeyTypeUrl) keyInfo);
        } else if (keyInfo instanceof KeyManagerPair) {
            KeyManagerPair keyManagerPair = (KeyManagerPair) keyInfo;
            KeyTypeUrl transformKey = transformKey(keyManagerPair.first);
            KeyTypeUrl transformKey2 = transformKey(keyManagerPair.second);
            // When neither half changed, the original pair is kept instead of building a new one
            // through KeyTypeFactory.
            if (transformKey == keyManagerPair.first && transformKey2 == keyManagerPair.second) {
                result = keyInfo;
                KeyData withInfo = (KeyData) keyInfo;
                return KeyUtils.withInfo(result, withInfo instanceof KeysetInfoProvider ? ((KeysetInfoProvider) withInfo).getInfo() : null);
            }
            result = KeyTypeFactory.create(transformKey, transformKey2);
            KeyData withInfo = (KeyData) keyInfo;
            return KeyUtils.withInfo(result, withInfo instanceof KeysetInfoProvider ? ((KeysetInfoProvider) withInfo).getInfo() : null);
        } else {
            // Any KeyInfo that is neither a KeyTypeUrl nor a KeyManagerPair ends here with an
            // exception.
            throw new NoWhenBranchMatchedException();
        }
        result = keyTypeUrl;
        KeyData withInfo2 = (KeyData) keyInfo;
        // Info is copied from the input only when it is a KeysetInfoProvider; otherwise null is
        // attached.
        return KeyUtils.withInfo(result, withInfo2 instanceof KeysetInfoProvider ? ((KeysetInfoProvider) withInfo2).getInfo() : null);
    }
}
