/*
 * Keeps an immutable key-to-value map made of a hash-code-keyed map of entry chains plus a stored
 * entry count. cancelAll() returns a shared empty instance. cancelAll(k, v) builds and returns a
 * new instance holding the entry, leaving this instance's fields unchanged. notify finds a key's
 * position within one chain.
 */
package o;

public final class AeadKeyTemplates<K, V> {
    public final createAesGcmKeyTemplate<registerStandardKeyTypes<createAesEaxKeyTemplate<K, V>>> notify;
    private final int cancel;
    private static final AeadKeyTemplates<Object, Object> INotificationSideChannel$Default = new AeadKeyTemplates<>(createAesGcmKeyTemplate.cancel(), 0);

    private AeadKeyTemplates(createAesGcmKeyTemplate<registerStandardKeyTypes<createAesEaxKeyTemplate<K, V>>> map, int i) {
        this.notify = map;
        this.cancel = i;
    }

    private static <K, V> int notify(registerStandardKeyTypes<createAesEaxKeyTemplate<K, V>> node, Object obj) {
        int i = 0;
        // Stops at a null node or one whose notify count is 0, returning the zero-based position
        // of the first equal key, or -1.
        while (node != null && node.notify > 0) {
            if (node.cancelAll.cancel.equals(obj)) {
                return i;
            }
            node = node.INotificationSideChannel;
            i++;
        }
        return -1;
    }

    public static <K, V> AeadKeyTemplates<K, V> cancelAll() {
        AeadKeyTemplates aeadKeyTemplates = INotificationSideChannel$Default;
        if (aeadKeyTemplates != null) {
            return aeadKeyTemplates;
        }
        Object[] objArr = new Object[]{"kotlin/reflect/jvm/internal/pcollections/HashPMap", "empty"};
        throw new IllegalStateException(String.format("@NotNull method %s.%s must not return null", objArr));
    }

    public final AeadKeyTemplates<K, V> cancelAll(K k, V v) {
        // A null key throws NullPointerException here.
        int hashCode = k.hashCode();
        registerStandardKeyTypes cancel = this.notify.notify.cancel(hashCode);
        if (cancel == null) {
            cancel = registerStandardKeyTypes.cancel();
        }
        // Keeps the old chain length for the new count; if a chain of 2 becomes 3, a count of 5
        // becomes 5 - 2 + 3 = 6.
        int i2 = cancel.notify;
        int notify = notify(cancel, k);
        if (notify != -1) {
            cancel = cancel.INotificationSideChannel(cancel.INotificationSideChannel$Default(notify));
        }
        createAesEaxKeyTemplate entry = new createAesEaxKeyTemplate<>(k, v);
        // The new entry becomes the head of the chain, in front of the existing nodes.
        cancel = new registerStandardKeyTypes<>(entry, cancel);
        createAesGcmKeyTemplate<registerStandardKeyTypes<createAesEaxKeyTemplate<K, V>>> map = this.notify;
        int hashCode2 = k.hashCode();
        createAesCtrHmacAeadKeyTemplate updated = map.notify.INotificationSideChannel$Default(hashCode2, cancel);
        // Reuses map when storing the chain gave back the same object, otherwise wraps the updated
        // one.
        return new AeadKeyTemplates<>(updated != map.notify ? new createAesGcmKeyTemplate<>(updated) : map, this.cancel - i2 + cancel.notify);
    }
}
