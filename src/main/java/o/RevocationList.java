/*
 * Models a certificate list as three ordered parts: a list body, a signature algorithm and a
 * wrapped third element. The constructor reads them from a three-element sequence and toParams
 * writes them back in that order.
 */
package o;

public final class RevocationList extends EncodableStructure {
    private int cachedHash;
    private boolean hashComputed = false;
    public CertListBody firstElement;
    private SignatureAlgorithm secondElement;
    private ElementWrapper thirdElement;

    // Reads the three parts of a certificate list from the given sequence.
    public RevocationList(ElementSequence elementSequence) {
        // Any other size is rejected before any field is set.
        if (elementSequence.size() != 3) {
            throw new IllegalArgumentException("sequence wrong size for CertificateList");
        }
        SequenceElement element = elementSequence.element(0);
        CertListBody listBody = null;
        // An element already of the target type is kept as is; any other non-null element is
        // unwrapped into a new one, and null leaves the field null.
        if (element instanceof CertListBody) {
            listBody = (CertListBody) element;
        } else if (element != null) {
            listBody = new CertListBody(ElementSequence.unwrap(element));
        }
        this.firstElement = listBody;
        SequenceElement element2 = elementSequence.element(1);
        SignatureAlgorithm algorithm = null;
        if (element2 instanceof SignatureAlgorithm) {
            algorithm = (SignatureAlgorithm) element2;
        } else if (element2 != null) {
            algorithm = new SignatureAlgorithm(ElementSequence.unwrap(element2));
        }
        this.secondElement = algorithm;
        this.thirdElement = ElementWrapper.fromElement(elementSequence.element(2));
    }

    @Override // o.EncodableStructure
    public final StructureParams toParams() {
        // Order matches the constructor's positions 0, 1 and 2.
        ElementList elementList = new ElementList(3);
        elementList.add(this.firstElement);
        elementList.add(this.secondElement);
        elementList.add(this.thirdElement);
        return new SequenceParams(elementList);
    }

    // Computes the hash once and reuses it afterwards.
    @Override
    public final int hashCode() {
        // Later calls skip super.hashCode and return the stored value.
        if (!this.hashComputed) {
            this.cachedHash = super.hashCode();
            this.hashComputed = true;
        }
        return this.cachedHash;
    }
}
