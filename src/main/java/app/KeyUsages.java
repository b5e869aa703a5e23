/*
 * Maps each key kind to the operations it permits and checks a requested set against that table.
 * The table is filled once in the static block and then wrapped read-only.
 */
package app;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class KeyUsages {
    private static Map<KeyKind, Set<KeyOp>> operations = new HashMap();

    static {
        operations.put(KeyKind.SIGNING, new HashSet(Arrays.asList(new KeyOp[]{KeyOp.SIGN, KeyOp.VERIFY})));
        operations.put(KeyKind.ENCRYPTION, new HashSet(Arrays.asList(new KeyOp[]{KeyOp.ENCRYPT, KeyOp.DECRYPT, KeyOp.WRAP_KEY, KeyOp.UNWRAP_KEY})));
        operations = Collections.unmodifiableMap(operations);
    }

    // A missing kind or operation set imposes no restriction.
    static boolean isAllowed(KeyKind kind, Set<KeyOp> operations) {
        if (kind == null || operations == null) {
            return true;
        }
        // Only a subset passes: SIGNING with {SIGN} is allowed, SIGNING with {SIGN, ENCRYPT} is
        // not, and an empty set passes for either listed kind.
        return ((Set) KeyUsages.operations.get(kind)).containsAll(operations);
    }
}
