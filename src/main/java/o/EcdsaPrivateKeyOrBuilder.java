/*
 * Compares, hashes and converts the entry sequences of EcdsaPublicKey values. equalsKeys calls two
 * keys equal when they hold the same number of entries and each entry of the first matches a
 * distinct entry of the second under Comparators.DEFAULT, in any order. hashKeys XORs per-element
 * hashes, so its result does not depend on order either. convert hex-decodes values starting with
 * '#' and passes other strings to the overridable convertString.
 */
package o;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import org.spongycastle.asn1.ASN1ParsingException;

public abstract class EcdsaPrivateKeyOrBuilder implements KeyComparator {
    @Override
    public final boolean equalsKeys(EcdsaPublicKey key1, EcdsaPublicKey key2) {
        ASN1Entry[] crls = key1.getSequences();
        ASN1Entry[] crls1 = key2.getSequences();
        if (crls.length != crls1.length) {
            return false;
        }

        // Search from the end when the types of the first entries differ.
        boolean reverse = false;
        if ((crls[0].values.size() == 0 ? null
                : EcdsaPrivateKey.getInstance(crls[0].values.getObjectAt(0))) != null
                && (crls1[0].values.size() == 0 ? null
                : EcdsaPrivateKey.getInstance(crls1[0].values.getObjectAt(0))) != null) {
            Primitive firstType = (crls[0].values.size() == 0 ? null
                    : EcdsaPrivateKey.getInstance(crls[0].values.getObjectAt(0))).algorithm;
            AlgorithmId otherType = (crls1[0].values.size() == 0 ? null
                    : EcdsaPrivateKey.getInstance(crls1[0].values.getObjectAt(0))).algorithm;
            // Identical references count as the same type; otherwise isEqualTo decides, and only a
            // mismatch switches the search direction.
            if (firstType != otherType && !firstType.isEqualTo(otherType)) {
                reverse = true;
            }
        }

        for (int i = 0; i != crls.length; ++i) {
            ASN1Entry entry = crls[i];
            boolean found = false;
            if (reverse) {
                for (int k2 = crls1.length - 1; k2 >= 0; --k2) {
                    // A matched slot in the second array is set to null so it cannot match again;
                    // two equal entries in the first key therefore need two matching entries in
                    // the second.
                    if (crls1[k2] != null && Comparators.DEFAULT.matches(entry, crls1[k2])) {
                        crls1[k2] = null;
                        found = true;
                        break;
                    }
                }
            } else {
                for (int i2 = 0; i2 != crls1.length; ++i2) {
                    if (crls1[i2] != null && Comparators.DEFAULT.matches(entry, crls1[i2])) {
                        crls1[i2] = null;
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashKeys(EcdsaPublicKey key) {
        int n = 0;
        ASN1Entry[] sequences = key.getSequences();
        for (int i = 0; i != sequences.length; ++i) {
            // Entries with several values hash every key they hold; other entries hash only their
            // first element.
            if (sequences[i].values.size() > 1) {
                EcdsaPrivateKey[] keys = sequences[i].getKeys();
                for (int j = 0; j != keys.length; ++j) {
                    // XOR ignores order, matching equalsKeys, which pairs entries regardless of
                    // position.
                    n ^= (keys[j].algorithm.hashCode() ^ Comparators.DEFAULT.hash(Comparators.DEFAULT.digest(keys[j].parameters)).hashCode());
                }
            } else {
                n ^= ((sequences[i].values.size() == 0 ? null
                        : EcdsaPrivateKey.getInstance(sequences[i].values.getObjectAt(0))).algorithm.hashCode()
                        ^ Comparators.DEFAULT.hash(Comparators.DEFAULT.digest((sequences[i].values.size() == 0 ? null
                        : EcdsaPrivateKey.getInstance(sequences[i].values.getObjectAt(0))).parameters)).hashCode());
            }
        }
        return n;
    }

    @Override
    public final Encodable convert(AlgorithmId algorithmId, String string) {
        if (string.length() != 0 && string.charAt(0) == '#') {
            try {
                // Each byte comes from two hex digits after the '#': "#0a1f" gives n = 2 and the
                // bytes 0x0a and 0x1f, while an odd trailing digit is dropped, so "#0a1" yields
                // one byte.
                int n = (string.length() - 1) / 2;
                byte[] array = new byte[n];
                for (int i = 0; i != n; ++i) {
                    char char1 = string.charAt(2 * i + 1);
                    char char2 = string.charAt(2 * i + 2);
                    array[i] = (byte) (Comparators.DEFAULT.hexValue(char1) << 4 | Comparators.DEFAULT.hexValue(char2));
                }
                return Primitive.fromBytes(array);
            } catch (IOException ex) {
                throw new ASN1ParsingException("can't recode value for oid " + algorithmId.identifier);
            }
        }
        // One leading backslash is removed after the '#' test, so "\#41" reaches convertString as
        // "#41" instead of being hex-decoded.
        if (string.length() != 0 && string.charAt(0) == '\\') {
            string = string.substring(1);
        }
        return this.convertString(algorithmId, string);
    }

    /**
     * Copies entries one by one into a new Hashtable; the key and value objects are shared with
     * the source, not copied.
     */
    public static Hashtable copyHashtable(Hashtable hashtable) {
        Hashtable<Object, Object> hashtable2 = new Hashtable<>();
        Enumeration<Object> keys = hashtable.keys();
        while (keys.hasMoreElements()) {
            Object nextElement = keys.nextElement();
            hashtable2.put(nextElement, hashtable.get(nextElement));
        }
        return hashtable2;
    }

    /**
     * Default conversion wraps the string in an OidParser; subclasses override this hook to
     * convert differently.
     */
    protected Encodable convertString(AlgorithmId algorithmId, String string) {
        return new OidParser(string);
    }
}
