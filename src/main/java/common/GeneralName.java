/*
 * Pairs a tag number with a value, encoding it as a tagged object and printing it as the tag
 * followed by the value's text.
 */
package common;

public final class GeneralName extends Asn1Object implements Asn1Choice
{
    private int tag;
    private Asn1Encodable obj;
    
    public GeneralName(final int tag, final Asn1Encodable obj) {
        this.obj = obj;
        this.tag = tag;
    }
    
    public GeneralName(final DistinguishedName obj) {
        this.obj = obj;
        // Tag 4 is the number this class treats as a distinguished name, both when encoding and
        // when printing.
        this.tag = 4;
    }
    
    @Override
    public final Asn1Primitive toAsn1Primitive() {
        final int tag = this.tag;
        // Only tag 4 is tagged explicitly; every other tag is implicit.
        return new DerTaggedObject(tag == 4, tag, this.obj);
    }
    
    @Override
    public final String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append(this.tag);
        sb.append(": ");
        final int tag = this.tag;
        String s;
        // Tags 1, 2 and 6 print as IA5 string text and tag 4 as a distinguished name; for example,
        // tag 2 prints as "2: " followed by the string, while tag 7 falls back to the value's own
        // toString.
        if (tag != 1 && tag != 2) {
            if (tag != 4) {
                if (tag != 6) {
                    s = this.obj.toString();
                }
                else {
                    s = Ia5String.getInstance(this.obj).getString();
                }
            }
            else {
                s = DistinguishedName.getInstance(this.obj).toString();
            }
        }
        else {
            s = Ia5String.getInstance(this.obj).getString();
        }
        sb.append(s);
        return sb.toString();
    }
}
