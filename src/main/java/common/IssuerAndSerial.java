/*
 * Parses a two- or three-element sequence of a general-name list, an integer and an optional bit
 * string, and re-encodes the same fields in that order.
 */
package common;

public final class IssuerAndSerial extends Asn1Object
{
    private BitString optional;
    private GeneralNameList issuer;
    private Asn1Integer serial;
    
    IssuerAndSerial(final Asn1Sequence sequence) {
        // Any size other than 2 or 3 throws IllegalArgumentException naming that size.
        if (sequence.size() != 2 && sequence.size() != 3) {
            final StringBuilder sb = new StringBuilder("Bad sequence size: ");
            sb.append(sequence.size());
            throw new IllegalArgumentException(sb.toString());
        }
        final Asn1Encodable issuerObject = sequence.getObjectAt(0);
        GeneralNameList issuer;
        if (issuerObject instanceof GeneralNameList) {
            issuer = (GeneralNameList)issuerObject;
        }
        else if (issuerObject != null) {
            issuer = new GeneralNameList(Asn1Sequence.getInstance(issuerObject));
        }
        else {
            issuer = null;
        }
        this.issuer = issuer;
        this.serial = Asn1Integer.getInstance(sequence.getObjectAt(1));
        // The third element is read only when present, so optional stays null for a two-element
        // input.
        if (sequence.size() == 3) {
            this.optional = BitString.getInstance(sequence.getObjectAt(2));
        }
    }
    
    @Override
    public final Asn1Primitive toAsn1Primitive() {
        final EncodableVector vector = new EncodableVector(3);
        vector.add(this.issuer);
        vector.add(this.serial);
        // A null optional is left out, so a two-element input re-encodes as two elements.
        if (this.optional != null) {
            vector.add(this.optional);
        }
        return new DerSequence(vector);
    }
}
