/*
 * Holds one of two tagged forms of a distribution point name, chosen by tag number, and can print
 * it or re-encode it with the same tag.
 */
package common;

public final class DistributionPointName extends Asn1Object implements Asn1Choice
{
    private int type;
    private Asn1Encodable name;
    
    /**
     * Tag 0 reads an implicitly tagged sequence as a list of general names; any other tag number
     * reads an implicitly tagged set, so tag 1 and tag 5 alike become a set.
     */
    public DistributionPointName(final Asn1TaggedObject tagged) {
        this.type = tagged.tagNo;
        this.name = (this.type == 0) ? new GeneralNameList(Asn1Sequence.getInstance(tagged, false)) : Asn1Set.getInstance(tagged, false);
    }
    
    @Override
    public final String toString() {
        final String separator = TextUtil.lineSeparator();
        final StringBuffer sb = new StringBuffer();
        sb.append("DistributionPointName: [");
        sb.append(separator);
        String nameText;
        String s;
        // The heading follows the same split, so any non-zero tag prints as
        // nameRelativeToCRLIssuer.
        if (this.type == 0) {
            nameText = this.name.toString();
            s = "fullName";
        }
        else {
            nameText = this.name.toString();
            s = "nameRelativeToCRLIssuer";
        }
        sb.append("    ");
        sb.append(s);
        sb.append(":");
        sb.append(separator);
        sb.append("    ");
        sb.append("    ");
        sb.append(nameText);
        sb.append(separator);
        sb.append("]");
        sb.append(separator);
        return sb.toString();
    }
    
    @Override
    public final Asn1Primitive toAsn1Primitive() {
        // Implicit tagging with the stored tag number reproduces the form the constructor read.
        return new DerTaggedObject(false, this.type, this.name);
    }
}
