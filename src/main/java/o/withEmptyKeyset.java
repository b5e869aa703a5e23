/*
 * Abstract hook for looking up owners and refining elements. Identity is the single no-op
 * implementation: it resolves no owner, has no current owner, returns each element unchanged and
 * lists an owner's elements straight from its element source.
 */
package o;

import java.util.Collection;

abstract class ElementRefiner {
    public abstract ResolvedOwner findOwner(OwnerKey key);

    public abstract ElementOwner getCurrentOwner();

    public abstract RefinableElement refine(RefinableElement element);

    public abstract Collection<RefinableElement> elementsOf(ElementOwner owner);

    public static final class Identity extends ElementRefiner {
        public static final Identity INSTANCE = new Identity();

        private Identity() {
        }

        @Override
        public final ResolvedOwner findOwner(OwnerKey key) {
            return null;
        }

        @Override
        public final ElementOwner getCurrentOwner() {
            return null;
        }

        @Override
        public final RefinableElement refine(RefinableElement element) {
            return element;
        }

        @Override
        public final Collection<RefinableElement> elementsOf(ElementOwner owner) {
            // The owner is dereferenced directly, so a null owner throws NullPointerException.
            return owner.getElementSource().getElements();
        }
    }
}
