/*
 * Wraps parsed public key parameters as a java.security.PublicKey, keeping only the parsed form in
 * memory and producing bytes on demand. getEncoded builds a key-info structure from the
 * parameters. equals and hashCode both work on the parameters' own encoding, so keys that compare
 * equal also hash alike. Serialization stores the encoded bytes, and readObject parses them back
 * into parameters.
 */
package o;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PublicKey;
import java.util.Arrays;

public final class EncodedPublicKey implements PublicKey, KeyMaterial {
    /**
     * Transient, so default serialization skips it; writeObject and readObject carry it as encoded
     * bytes instead.
     */
    private transient PublicKeyParameters key;

    public EncodedPublicKey(KeyBytes format) throws IOException {
        this.key = (PublicKeyParameters) KeyParser.parse(format);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        byte[] bs = (byte[]) stream.readObject();
        // A null array read from the stream passes null to KeyParser.parse rather than wrapping it
        // in KeyBytes.
        this.key = (PublicKeyParameters) KeyParser.parse(bs != null ? new KeyBytes(ExtensionsOwner.parseBytes(bs)) : null);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof EncodedPublicKey) {
            EncodedPublicKey that = (EncodedPublicKey) other;
            try {
                if (false) {
                    throw (IOException) null;
                }
				return Arrays.equals(this.key.getEncoded(), that.key.getEncoded());
			} catch (IOException e) {
				return false;
			}
        }
        return false;
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeObject(getEncoded());
    }

    @Override
    public final String getAlgorithm() {
        return "";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return KeyInfoFactory.create(this.key).getEncoded();
        } catch (IOException io) {
            // An encoding failure yields null instead of propagating, because PublicKey.getEncoded
            // declares no checked exception.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "";
    }

    @Override
    public final int hashCode() {
        try {
            if (false) {
                throw (IOException) null;
            }
        	return KeyHasher.hash(this.key.getEncoded());
        } catch (IOException io) {
        	return -1;
        }
    }
}
