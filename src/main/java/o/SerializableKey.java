/*
 * Serializable key that keeps its material in a transient KeyWrapper and writes only the encoded
 * bytes to the stream. On read it accepts either a KeyWrapper or any other object, which it
 * converts through KeyBytes.fromObject. Equality and hashing delegate to the wrapper.
 */
package o;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SerializableKey implements EncodableKey, Serializable {

  private transient KeyWrapper keyWrapper;

  private void readObject(ObjectInputStream objectInputStream)
      throws IOException, ClassNotFoundException {
    objectInputStream.defaultReadObject();
    // writeObject stores a byte array here, so the usual path is the KeyBytes conversion; a null
    // object leaves keyWrapper null.
    Object keyObject = objectInputStream.readObject();
    keyWrapper =
        keyObject instanceof KeyWrapper
            ? (KeyWrapper) keyObject
            : keyObject != null ? new KeyWrapper(KeyBytes.fromObject(keyObject)) : null;
  }

  private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
    objectOutputStream.defaultWriteObject();
    objectOutputStream.writeObject(getEncoded());
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof SerializableKey)) {
      return false;
    }
    SerializableKey that = (SerializableKey) other;
    return keyWrapper.equals(that.keyWrapper);
  }

  @Override
  public byte[] getEncoded() {
    return keyWrapper.getEncoded();
  }

  @Override
  public int hashCode() {
    return keyWrapper.hashCode();
  }
}
