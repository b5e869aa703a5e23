/*
 * A private key with custom Java serialization hooks that reports algorithm "NH" and format
 * "PKCS#8". Both fields are transient. writeObject appends the getEncoded bytes after the default
 * fields. readObject reads them back, wraps them in an EcdsaPrivateKey$Builder and parses it just
 * as the public constructor does.
 */
package o;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

public final class PrivateKeyWrapper implements EncodedPrivateKey {
    private transient KeyAttributes params;
    private transient HmacPrfKeyFormatOrBuilder keyData;

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // This read takes the encoded bytes from the same position where writeObject wrote them,
        // after the default fields.
        byte[] bArr = (byte[]) objectInputStream.readObject();
        EcdsaPrivateKey$Builder builder = null;
        if (bArr != null) {
            builder = new EcdsaPrivateKey$Builder(AesCtrKeyOrBuilder.cancelAll(bArr));
        }
        this.params = builder.cancel;
        this.keyData = (HmacPrfKeyFormatOrBuilder) KeyParsers.defaultParser.parse(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PrivateKeyWrapper)) {
            return false;
        }
        PrivateKeyWrapper privateKeyWrapper = (PrivateKeyWrapper) obj;
        // Two wrappers are equal when their key data bytes match, even if their parameters differ.
        return Arrays.equals(ByteArrayUtil.copyOf(this.keyData.cancel),
                ByteArrayUtil.copyOf(privateKeyWrapper.keyData.cancel));
    }

    @Override
    public final int hashCode() {
        // This hashes the same bytes that equals compares, so equal wrappers get equal hash codes.
        return ByteArrayUtil.hashOf(ByteArrayUtil.copyOf(this.keyData.cancel));
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }

    @Override
    public final String getAlgorithm() {
        return "NH";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return MediaSessionCompat$QueueItem.INotificationSideChannel$Default(this.keyData, this.params).getEncoded();
        } catch (IOException unused) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    public PrivateKeyWrapper(EcdsaPrivateKey$Builder builder) throws IOException {
        this.params = builder.cancel;
        this.keyData = (HmacPrfKeyFormatOrBuilder) KeyParsers.defaultParser.parse(builder);
    }
}
