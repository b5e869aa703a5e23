/*
 * Parses a six-to-nine element ASN.1 sequence holding an attribute certificate body into typed
 * fields, and re-encodes those fields as a DER sequence. The constructor reads fields by position
 * after an optional leading version integer. Each element becomes its wrapper type, whether it
 * arrives already wrapped, tagged or as a plain sequence. The constructor then scans the remaining
 * elements for an optional bit string and extension list. toAsn1Primitive writes the fields back
 * in the same order, leaving out the version when it is zero and any optional field that was never
 * found.
 */
package common;

public final class AttributeCertInfo extends Asn1Object
{
    /**
     * Version number; it is set to 0 when the sequence has no leading integer, and toAsn1Primitive
     * omits it whenever it is 0.
     */
    private Asn1Integer prefix;
    private CertificateHolder primary;
    private CertificateIssuer secondary;
    private AlgorithmId tertiary;
    private Asn1Integer marker;
    private ValidityPeriod extra;
    private Asn1Sequence trailer;
    private BitString optionalA;
    /**
     * Left null when no sequence or extension list follows the fixed fields; toAsn1Primitive then
     * leaves it out.
     */
    public ExtensionList optionalB;
    
    /**
     * Accepts 6 to 9 elements: an optional version, six required fields in fixed order, then
     * optional trailing elements up to the limit; any other size throws IllegalArgumentException
     * before anything is read.
     */
    AttributeCertInfo(final Asn1Sequence sequence) {
        if (sequence.size() < 6 || sequence.size() > 9) {
            final StringBuilder sb = new StringBuilder("Bad sequence size: ");
            sb.append(sequence.size());
            throw new IllegalArgumentException(sb.toString());
        }
        // The leading version number is optional.
        int offset;
        // Example: for a 7-element sequence that starts with an integer, offset is 1, the required
        // fields come from indexes 1 to 6, and the trailing loop finds nothing.
        if (sequence.getObjectAt(0) instanceof Asn1Integer) {
            this.prefix = Asn1Integer.getInstance(sequence.getObjectAt(0));
            offset = 1;
        }
        else {
            this.prefix = new Asn1Integer(0L);
            offset = 0;
        }
        final Asn1Encodable holderObject = sequence.getObjectAt(offset);
        CertificateHolder primary;
        if (holderObject instanceof CertificateHolder) {
            primary = (CertificateHolder)holderObject;
        }
        else if (holderObject instanceof Asn1TaggedObject) {
            primary = new CertificateHolder(Asn1TaggedObject.getInstance(holderObject));
        }
        else if (holderObject != null) {
            primary = new CertificateHolder(Asn1Sequence.getInstance(holderObject));
        }
        else {
            primary = null;
        }
        this.primary = primary;
        final Asn1Encodable issuerObject = sequence.getObjectAt(offset + 1);
        CertificateIssuer secondary;
        // A null element, or one that is already a CertificateIssuer, is used as is; other forms
        // are wrapped according to their type below, and anything unrecognised throws.
        if (issuerObject != null && !(issuerObject instanceof CertificateIssuer)) {
            if (issuerObject instanceof IssuerForm) {
                IssuerForm issuerForm;
                if (issuerObject instanceof IssuerForm) {
                    issuerForm = (IssuerForm)issuerObject;
                }
                else if (issuerObject != null) {
                    issuerForm = new IssuerForm(Asn1Sequence.getInstance(issuerObject));
                }
                else {
                    issuerForm = null;
                }
                secondary = new CertificateIssuer(issuerForm);
            }
            else if (issuerObject instanceof GeneralNameList) {
                secondary = new CertificateIssuer((GeneralNameList)issuerObject);
            }
            else if (issuerObject instanceof Asn1TaggedObject) {
                // A tagged issuer holds its inner sequence with the explicit flag false, that is
                // implicitly tagged, and that sequence becomes an IssuerForm.
                final Asn1Sequence tagged = Asn1Sequence.getInstance((Asn1TaggedObject)issuerObject, false);
                final IssuerForm issuerForm = (tagged != null) ? new IssuerForm(Asn1Sequence.getInstance((Object)tagged)) : null;
                secondary = new CertificateIssuer(issuerForm);
            }
            else {
                // Only an untagged sequence is still accepted here, read as a list of general
                // names; any other type throws with its class name in the message.
                if (!(issuerObject instanceof Asn1Sequence)) {
                    final StringBuilder sb2 = new StringBuilder("unknown object in factory: ");
                    sb2.append(issuerObject.getClass().getName());
                    throw new IllegalArgumentException(sb2.toString());
                }
                GeneralNameList names;
                if (issuerObject instanceof GeneralNameList) {
                    names = (GeneralNameList)issuerObject;
                }
                else if (issuerObject != null) {
                    names = new GeneralNameList(Asn1Sequence.getInstance(issuerObject));
                }
                else {
                    names = null;
                }
                secondary = new CertificateIssuer(names);
            }
        }
        else {
            secondary = (CertificateIssuer)issuerObject;
        }
        this.secondary = secondary;
        final Asn1Encodable algorithmObject = sequence.getObjectAt(offset + 2);
        AlgorithmId tertiary;
        if (algorithmObject instanceof AlgorithmId) {
            tertiary = (AlgorithmId)algorithmObject;
        }
        else if (algorithmObject != null) {
            tertiary = new AlgorithmId(Asn1Sequence.getInstance(algorithmObject));
        }
        else {
            tertiary = null;
        }
        this.tertiary = tertiary;
        // Read by position like the other required fields, so a leading version shifts it along
        // with them.
        this.marker = Asn1Integer.getInstance(sequence.getObjectAt(offset + 3));
        final Asn1Encodable validityObject = sequence.getObjectAt(offset + 4);
        ValidityPeriod extra;
        if (validityObject instanceof ValidityPeriod) {
            extra = (ValidityPeriod)validityObject;
        }
        else if (validityObject != null) {
            extra = new ValidityPeriod(Asn1Sequence.getInstance(validityObject));
        }
        else {
            extra = null;
        }
        this.extra = extra;
        this.trailer = Asn1Sequence.getInstance(sequence.getObjectAt(offset + 5));
        // Each element past the six required fields is matched by type: a bit string fills
        // optionalA, a sequence or extension list fills optionalB, and other types are skipped; if
        // a type repeats, the later element wins.
        for (int i = offset + 6; i < sequence.size(); i++) {
            final Asn1Encodable element = sequence.getObjectAt(i);
            if (element instanceof BitString) {
                this.optionalA = BitString.getInstance(sequence.getObjectAt(i));
            }
            else if (element instanceof Asn1Sequence || element instanceof ExtensionList) {
                final Asn1Encodable extensionsObject = sequence.getObjectAt(i);
                ExtensionList optionalB;
                if (extensionsObject instanceof ExtensionList) {
                    optionalB = (ExtensionList)extensionsObject;
                }
                else if (extensionsObject != null) {
                    optionalB = new ExtensionList(Asn1Sequence.getInstance(extensionsObject));
                }
                else {
                    optionalB = null;
                }
                this.optionalB = optionalB;
            }
        }
    }
    
    @Override
    public final Asn1Primitive toAsn1Primitive() {
        final EncodableVector vector = new EncodableVector(9);
        // Mirrors the parsing default: a version of 0, whether read or defaulted, is left out, so
        // a 7-element input with a leading 0 re-encodes as 6 elements.
        if (this.prefix.intValue() != 0) {
            vector.add(this.prefix);
        }
        vector.add(this.primary);
        vector.add(this.secondary);
        vector.add(this.tertiary);
        vector.add(this.marker);
        vector.add(this.extra);
        vector.add(this.trailer);
        // Optional fields are appended after the required ones only when the constructor found
        // them, and the bit string always comes before the extensions whatever their order in the
        // input.
        if (this.optionalA != null) {
            vector.add(this.optionalA);
        }
        if (this.optionalB != null) {
            vector.add(this.optionalB);
        }
        return new DerSequence(vector);
    }
}
