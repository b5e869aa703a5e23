/*
 * An immutable type node that holds a name, flags, a list of type arguments, a nullability flag
 * and a label. Transforming it and visiting it with annotations both return the same instance.
 * Changing nullability builds a new node. The public constructors route through a bit-mask
 * constructor, where each set bit swaps one argument for a default before the private constructor
 * stores the fields.
 */
package o;

import java.util.List;

public class ClassTypeNode extends TypeNode {
    private final Name name;
    private final Flags flags;
    private final List<TypeArg> typeArgs;
    private final boolean nullable;
    private final String label;

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder().append(name);
        String args = "";
        if (!typeArgs.isEmpty()) {
            // The arguments are joined with ", " inside "<" and ">", so a node named Map with two
            // arguments prints as Map<K, V>.
            args = ((StringBuilder) CollectionJoiner.joinTo(typeArgs, new StringBuilder(), ", ", "<", ">", -1, "...", null)).toString();
        }
        return b.append(args).toString();
    }

    public ClassTypeNode substitute(Transformer transformer) {
        // Returns this unchanged, so both transform methods below yield this same node whatever
        // the transformer does.
        return this;
    }

    @Override
    public TypeExpr transformExpr(Transformer transformer) {
        return (TypeExpr) substitute(transformer);
    }

    @Override
    public Node transformNode(Transformer transformer) {
        return (Node) substitute(transformer);
    }

    // Bits of i select defaults: 4 for typeArgs, 8 for nullable, 16 for label.
    public ClassTypeNode(Name simpleName, Flags flags, List list, boolean z, String str, int i) {
        // A set bit overrides the value passed in, so i = 20 (4|16) keeps z but takes an empty
        // list and the "???" label.
        this(simpleName, flags, (i & 4) != 0 ? (List) Empty.EMPTY : list, (i & 8) != 0 ? false : z, (i & 16) != 0 ? "???" : str);
    }

    @Override
    public final Annotations getAnnotations() {
        return Annotations.Empty.get();
    }

    @Override
    public TypeExpr asNullable(boolean nullable) {
        return (TypeExpr) withNullable(nullable);
    }

    private ClassTypeNode(Name simpleName, Flags flags, List<? extends TypeArg> list, boolean isNullable, String label) {
        this.name = simpleName;
        this.flags = flags;
        this.typeArgs = (List<TypeArg>) list;
        this.nullable = isNullable;
        this.label = label;
    }

    @Override
    public final Name getName() {
        return this.name;
    }

    @Override
    public final Flags getFlags() {
        return this.flags;
    }

    @Override
    public final List<TypeArg> getTypeArgs() {
        return this.typeArgs;
    }

    @Override
    public final boolean isNullable() {
        return this.nullable;
    }

    public String getLabel() {
        return this.label;
    }

    @Override
    public TypeNode withNullable(boolean nullable) {
        // Bit 16 makes the copy's label "???", so this node's label is not carried over; name,
        // flags and argument list are passed by reference.
        return new ClassTypeNode(name, flags, typeArgs, nullable, null, 16);
    }

    @Override
    public final TypeNode visit(Annotations annotations) {
        return this;
    }

    @Override
    public final TypeExpr visitExpr(Annotations annotations) {
        return (TypeExpr) this;
    }

    public ClassTypeNode(Name simpleName, Flags flags) {
        // 28 is 4|8|16, which gives an empty argument list, non-nullable and label "???".
        this(simpleName, flags, null, false, null, 28);
    }

    public ClassTypeNode(Name simpleName, Flags flags, List<? extends TypeArg> list) {
        // 16 keeps the given list and non-nullable but sets the label to "???".
        this(simpleName, flags, list, false, null, 16);
    }
}
