/*
 * Holds three elements read from a sequence-like input of exactly three entries, in the order its
 * enumeration yields them, and turns them back into a new object built from a three-slot vector in
 * that same order.
 */
package o;

import java.util.Enumeration;

public final class Asn1Triple extends AesCtrKey {

    public AesCtrKeyFormatOrBuilder first;
    public AesCtrKeyFormatOrBuilder second;
    public AesCtrKeyFormatOrBuilder third;

    @Override
    public final AesCtrParams toPrimitive() {
        EncodableVector vector = new EncodableVector(3);
        vector.add(this.first);
        vector.add(this.second);
        vector.add(this.third);
        return new AesGcmSivKeyFormatOrBuilder(vector);
    }

    public Asn1Triple(AesCtrKeyOrBuilder aesCtrKeyOrBuilder) {
        if (aesCtrKeyOrBuilder.size() == 3) {
            Enumeration objects = aesCtrKeyOrBuilder.getObjects();
            this.first = AesCtrKeyFormatOrBuilder.getInstance(objects.nextElement());
            this.second = AesCtrKeyFormatOrBuilder.getInstance(objects.nextElement());
            this.third = AesCtrKeyFormatOrBuilder.getInstance(objects.nextElement());
            return;
        }
        // Any other size, for example 2 or 4, ends here with the size in the message.
        throw new IllegalArgumentException("Bad sequence size: " + aesCtrKeyOrBuilder.size());
    }
}
