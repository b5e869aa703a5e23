/*
 * A type expression made of two TypeNode bounds, first and second, shown as "(first..second)" in
 * verbose formatting. Nullability changes, annotation visits and transforms apply the same
 * operation to both bounds and build a new pair through TypeFactory or the constructor. expand
 * turns a plain node into a pair that runs from the node to its nullable copy. OverlayImpl adapts
 * a View's overlay to the DrawableCallback add and remove calls.
 */
package o;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

import kotlin.NoWhenBranchMatchedException;

public final class TypePair extends TypePairBase implements TypeOperations {

    @Override
    public final TypeNode getFirst() {
        return this.first;
    }

    public TypePair(TypeNode first2, TypeNode second2) {
        super(first2, second2);
    }

    @Override
    public final boolean isSimpleNameEqual() {
        // Only a first name whose kind is a NameKey qualifies; any other kind returns false even
        // when both names match.
        if (!(this.first.getName().getKind() instanceof NameKey)) {
            return false;
        }
        Name firstName = this.first.getName();
        Name secondName = this.second.getName();
        // Two null names count as equal here.
        return firstName == null ? secondName == null : firstName.equals(secondName);
    }

    @Override
    public final Node expand(Node annotator) {
        Object obj;
        TypeExpr expr = annotator.getExpr();
        if (expr instanceof TypePairBase) {
            obj = expr;
        } else if (expr instanceof TypeNode) {
            TypeNode node = (TypeNode) expr;
            // A plain node becomes a pair running from the node to its nullable copy.
            obj = TypeFactory.create(node, node.withNullable(true));
        } else {
            // Any other kind of expression is rejected.
            throw new NoWhenBranchMatchedException();
        }
        // The annotation is attached only when the expression is Annotated, and null otherwise.
        Annotation anno = expr instanceof Annotated ? ((Annotated) expr).getAnnotation() : null;
        return (Node) Pairs.of((TypeExpr) obj, anno);
    }

    @Override
    public final TypeExpr visitExpr(Annotations resolver) {
        return TypeFactory.create(this.first.visit(resolver), this.second.visit(resolver));
    }

    @Override
    public final String format(TypeFormatter formatter, FormatOptions options) {
        if (options.isVerbose()) {
            // Verbose output shows both bounds, for example "(A..B)".
            return '(' + formatter.formatNode(this.first) + ".." + formatter.formatNode(this.second) + ')';
        }
        return formatter.formatPair(formatter.formatNode(this.first), formatter.formatNode(this.second), getName().name());
    }

    @Override
    public final TypeExpr asNullable(boolean nullable) {
        return TypeFactory.create(this.first.withNullable(nullable), this.second.withNullable(nullable));
    }

    private TypePairBase substitute(Transformer transformer) {
        // Each bound is transformed on its own, and the result must still be a TypeNode for the
        // cast to succeed.
        return new TypePair((TypeNode) transformer.transform(this.first), (TypeNode) transformer.transform(this.second));
    }

    @Override
    public final TypeExpr transformExpr(Transformer transformer) {
        return (TypeExpr) substitute(transformer);
    }

    @Override
    public final Node transformNode(Transformer transformer) {
        return (Node) substitute(transformer);
    }

    public static final class OverlayImpl implements DrawableCallback {
        private ViewOverlay overlay;

        private OverlayImpl() {
        }

        public OverlayImpl(View obj) {
            // The overlay is captured once, and add and remove then act on that same overlay.
            overlay = obj.getOverlay();
        }

        @Override // o.DrawableCallback
        public final void add(Drawable obj) {
            this.overlay.add(obj);
        }

        @Override // o.DrawableCallback
        public final void remove(Drawable obj) {
            this.overlay.remove(obj);
        }
    }
}
