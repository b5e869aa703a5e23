/*
 * Abstract base whose toString prints one bracketed prefix per element of annotations(), then
 * simpleName(), then any setDefaultImpl() elements in angle brackets, then a question mark when
 * getDefaultImpl() is true.
 */
package o;

import java.util.Collection;

public abstract class getTypeUrl extends generateNew implements PrimitiveSet$Entry, getShortcutId {
    public getTypeUrl() {
        super((byte) 0);
    }

    public abstract getTypeUrl copy(boolean flag);

    public abstract getTypeUrl notify(withDefaultPort value);

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (requireBracketsForIPv6 annotation : annotations()) {
            AesSivKeyManager.notify(sb, "[", Futures.INotificationSideChannel(Futures.DEFAULT_OPTIONS, annotation, null), "] ");
        }
        sb.append(simpleName());
        // An empty collection skips the bracket group, so a name Foo prints as Foo rather than
        // Foo<>. The cast requires setDefaultImpl() to return a Collection.
        if (!((Collection) setDefaultImpl()).isEmpty()) {
            transitiveClosure.notify((Iterable) setDefaultImpl(), (Appendable) sb, (CharSequence) ", ", (CharSequence) "<", (CharSequence) ">", 0, null, null, 112);
        }
        if (getDefaultImpl()) {
            sb.append("?");
        }
        return sb.toString();
    }
}
