/*
 * Models a basic-constraints value made of a CA flag and an optional path-length integer.
 * toAsn1Primitive encodes it as a DER sequence, and toString renders it as text. The no-argument
 * constructor overrides the field default of false with true and leaves the path length null. An
 * object built that way encodes to a one-element sequence and prints as "BasicConstraints:
 * isCa(true)".
 */
package o;

import java.math.BigInteger;

public final class BasicConstraintsExtension
extends Asn1Object {
    private Asn1Boolean caFlag = Asn1Boolean.getInstance(false);
    private Asn1Integer pathLen = null;

    public BasicConstraintsExtension() {
        this.caFlag = Asn1Boolean.getInstance(true);
        this.pathLen = null;
    }

    /**
     * A null flag counts as false, and any nonzero stored value counts as true.
     */
    private boolean isCa() {
        Object object = this.caFlag;
        return object != null && ((Asn1Boolean)object).value != 0;
    }

    @Override
    public final Asn1Primitive toAsn1Primitive() {
        // Only non-null fields are added, so a null path length drops out of the encoding rather
        // than being written as an empty element.
        Object object = new Asn1EncodableVector(2);
        Asn1Boolean asn1Boolean = this.caFlag;
        if (asn1Boolean != null) {
            ((Asn1EncodableVector)object).add(asn1Boolean);
        }
        Asn1Integer asn1Integer = this.pathLen;
        if (asn1Integer != null) {
            ((Asn1EncodableVector)object).add(asn1Integer);
        }
        return new DerSequence((Asn1EncodableVector)object);
    }

    @Override
    public final String toString() {
        Object object = this.pathLen;
        if (object == null) {
            object = new StringBuilder();
            ((StringBuilder)object).append("BasicConstraints: isCa(");
            ((StringBuilder)object).append(this.isCa());
            ((StringBuilder)object).append(")");
            return ((StringBuilder)object).toString();
        }
        object = new StringBuilder();
        ((StringBuilder)object).append("BasicConstraints: isCa(");
        ((StringBuilder)object).append(this.isCa());
        ((StringBuilder)object).append("), pathLenConstraint = ");
        Asn1Integer asn1Integer = this.pathLen;
        ((StringBuilder)object).append(new BigInteger(asn1Integer.bytes));
        return ((StringBuilder)object).toString();
    }
}
