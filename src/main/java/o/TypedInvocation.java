/*
 * A value describing a named invocation by its name, signature, converter and arguments. Equality,
 * hashing and text all cover the four fields, and arguments are compared element by element
 * through Arrays.
 */
package o;

import java.util.Arrays;

public final class TypedInvocation {
     final Object[] args;
     final String signature;
     final String name;
     final InvocationConverter converter;

    public TypedInvocation(String name, String signature, InvocationConverter converter, Object... args) {
        this.name = name;
        this.signature = signature;
        this.converter = converter;
        this.args = args;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TypedInvocation)) {
            return false;
        }
        boolean z;
        TypedInvocation other = (TypedInvocation) obj;
        if (this.name.equals(other.name) && this.signature.equals(other.signature) && this.converter.equals(other.converter) && Arrays.equals(this.args, other.args)) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // XORs the four hashes after rotating the signature, converter and argument hashes by 8,
        // 16 and 24 bits, so equal hashes in different fields do not cancel each other out.
        return this.name.hashCode() ^ (Integer.rotateLeft(this.signature.hashCode(), 8) ^ (Integer.rotateLeft(this.converter.hashCode(), 16) ^ Integer.rotateLeft(Arrays.hashCode(this.args), 24)));
    }

    @Override
    public final String toString() {
        // For example, name "run", signature "(I)V", a converter printing as c and args {1} give
        // "run : (I)V c [1]".
        return new StringBuilder().append(this.name).append(" : ").append(this.signature).append(' ').append(this.converter).append(' ').append(Arrays.toString(this.args)).toString();
    }

}
