/*
 * Modifier that carries only a name, passing a zero byte to ModifierBase.
 */
package o;

public final class NamedModifier extends ModifierBase {
    public final String name;

    public NamedModifier(String name) {
        super((byte) 0);
        this.name = name;
    }
}
