/*
 * Keyset node that carries a name and returns it as its label. The three context lookups return
 * the node itself whatever context is given, and both flag-copy methods build a new instance from
 * the same name, header, scope and parts with only the flag replaced.
 */
package app;

import java.util.List;

public final class NamedKeyset extends KeysetNode {
    public final String name;

    @Override
    public final KeysetElement copyWithFlag(boolean flag) {
        return new NamedKeyset(this.name, simpleName(), scope(), parts(), flag);
    }

    @Override
    public final KeysetElement elementFor(KeysetContext context) {
        return this;
    }

    @Override
    public final KeysetEntry entryFor(KeysetContext context) {
        return this;
    }

    @Override
    public final KeysetNode nodeFor(KeysetContext context) {
        return this;
    }

    private NamedKeyset(String name, KeysetHeader header, KeysetScope scope, List<? extends KeysetPart> parts, boolean flag) {
        super(header, scope, parts, flag, null, 16);
        this.name = name;
    }

    @Override
    public final String label() {
        return this.name;
    }

    @Override
    public final KeysetItem copyItemWithFlag(boolean flag) {
        return new NamedKeyset(this.name, simpleName(), scope(), parts(), flag);
    }
}
