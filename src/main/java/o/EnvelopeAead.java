package o;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/**
 * Implementation of the envelope encryption construction.
 * <p>Envelope encryption encrypts data using a Data Encryption Key (DEK).
 * That DEK is encrypted using a Key Encryption Key (KEK).
 * <p>Ciphertext structure:
 * <p>{encrypted DEK length} + {encrypted DEK} + {dataEncryption(plaintext)}
 */
public final class EnvelopeAead implements SignInOptionsHolder {

  private static final byte[] EMPTY_ARRAY = new byte[0];
  private final KeysetHandle keysetHandle;
  private final SignInOptionsHolder keyEncryption;

  /**
   * Construct from a handle of keyTemplate for DEK generation and a KEK instance.
   */
  public EnvelopeAead(KeysetHandle keysetHandle, SignInOptionsHolder keyEncryption) {
    this.keysetHandle = keysetHandle;
    this.keyEncryption = keyEncryption;
  }

  @Override
  public final byte[] encrypt(byte[] plaintext, byte[] associatedData) {
    throw null;
  }

  @Override
  public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
    try {
      ByteBuffer input = ByteBuffer.wrap(ciphertext);
      // The length prefix is read big-endian, which is the ByteBuffer default.
      int dekLength = input.getInt();
      // Rejects a length of zero or less, and any length larger than the bytes after the 4-byte
      // prefix. For example, a 100-byte ciphertext allows a DEK length of at most 96.
      if (dekLength <= 0 || dekLength > ciphertext.length - 4) {
        throw new GeneralSecurityException("invalid ciphertext");
      }
      byte[] dekEncrypted = new byte[dekLength];
      input.get(dekEncrypted, 0, dekLength);
      // Everything after the encrypted DEK is the payload ciphertext, which may be empty.
      byte[] ciphertextRemaining = new byte[input.remaining()];
      input.get(ciphertextRemaining, 0, input.remaining());
      // The DEK is unwrapped with empty associated data, so only the payload is bound to the
      // caller's associatedData.
      byte[] dekAsBytes = this.keyEncryption.decrypt(dekEncrypted, EMPTY_ARRAY);
      SignInOptionsHolder dek = PrimitiveRegistry
          .getPrimitive(keysetHandle.getTypeUrl(), dekAsBytes, SignInOptionsHolder.class);
      return dek.decrypt(ciphertextRemaining, associatedData);
    } catch (IndexOutOfBoundsException | BufferUnderflowException | NegativeArraySizeException e) {
      throw new GeneralSecurityException("invalid ciphertext", e);
    }
  }
}
