/*
 * Wraps a three-element certificate sequence, exposing only its parsed information part while
 * checking that the algorithm and signature elements can be read.
 */
package common;

public final class AttributeCertificate extends Asn1Object
{
    private Asn1Sequence sequence;
    public CertificateInfo certificateInfo;
    
    /**
     * Throws IllegalArgumentException unless there are exactly three elements; the sequence is
     * kept so that encoding returns it unchanged.
     */
    public AttributeCertificate(final Asn1Sequence sequence) {
        this.sequence = sequence;
        if (sequence.size() != 3) {
            throw new IllegalArgumentException("sequence wrong size for a certificate");
        }
        final Asn1Encodable infoObject = sequence.getObjectAt(0);
        CertificateInfo certificateInfo;
        if (infoObject instanceof CertificateInfo) {
            certificateInfo = (CertificateInfo)infoObject;
        }
        else if (infoObject != null) {
            certificateInfo = new CertificateInfo(Asn1Sequence.getInstance(infoObject));
        }
        else {
            certificateInfo = null;
        }
        this.certificateInfo = certificateInfo;
        // The signature algorithm and value are parsed for validation only and not kept.
        final Asn1Encodable algorithmObject = sequence.getObjectAt(1);
        // An element that is already an AlgorithmId, or a null one, skips this check.
        if (!(algorithmObject instanceof AlgorithmId) && algorithmObject != null) {
            new AlgorithmId(Asn1Sequence.getInstance(algorithmObject));
        }
        BitString.getInstance(sequence.getObjectAt(2));
    }
    
    @Override
    public final Asn1Primitive toAsn1Primitive() {
        // Returns the input sequence, so changes made to certificateInfo never show up in the
        // encoding.
        return this.sequence;
    }
}
