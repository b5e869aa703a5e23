/*
 * Wraps an encoded collection as an encodable object; the public constructor builds it from a
 * signer and verifier pair, and getKeys converts every element to a KeyEntry.
 */
package o;

public final class KeyCollection extends EncodableObject {
    public EncodedCollection parameters;

    public KeyCollection(TypeIdentifier signer, EncodableValue verifier) {
        EncodableVector seq = new EncodableVector(2);
        seq.add(signer);
        seq.add(verifier);
        // Both values go into one sequence, held as the collection's single entry.
        parameters = new SingleEntryCollection(new VectorSequence(seq));
    }

    KeyCollection(EncodedCollection p) {
        parameters = p;
    }

    @Override
    public final EncodedPrimitive toPrimitive() {
        return parameters;
    }

    public final KeyEntry[] getKeys() {
        int count = parameters.size();
        KeyEntry[] keys = new KeyEntry[count];
        for (int i = 0; i != count; i++) {
            keys[i] = KeyEntry.from(parameters.get(i));
        }
        return keys;
    }
}
