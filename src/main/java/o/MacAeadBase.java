/*
 * Decrypts messages laid out as nonce, body and a trailing 16-byte tag, using two primitives that
 * the subclass builds from one key with counters 1 and 0. decrypt wraps the bytes, and
 * decryptBuffer checks a one-time MAC over padded associated data, body and both lengths, keyed
 * from the nonce by the counter-0 primitive. Only after the tag matches does the counter-1
 * primitive decrypt.
 */
package o;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import javax.crypto.AEADBadTagException;

abstract class MacAeadBase implements Aead {
  private final GoogleApiClient$Builder tagKeyDeriver;
  
  private final GoogleApiClient$Builder contentCipher;
  
  public MacAeadBase(byte[] key) throws InvalidKeyException {
    this.contentCipher = createPrimitive(key, 1);
    this.tagKeyDeriver = createPrimitive(key, 0);
  }
  
  abstract GoogleApiClient$Builder createPrimitive(byte[] key, int counter) throws InvalidKeyException;
  
  @Override
  public final byte[] encrypt(byte[] plaintext, byte[] associatedData) {
    throw null;
  }
  
  private final byte[] decryptBuffer(ByteBuffer ciphertext, byte[] associatedData) throws GeneralSecurityException {
    // The input must hold the nonce plus the tag: a 12-byte nonce needs at least 28 bytes.
    if (ciphertext.remaining() < this.contentCipher.INotificationSideChannel() + 16)
      throw new GeneralSecurityException("ciphertext too short"); 
    int start = ciphertext.position();
    byte[] tag = new byte[16];
    ((Buffer) ciphertext).position(ciphertext.limit() - 16);
    ciphertext.get(tag);
    ((Buffer) ciphertext).position(start);
    ((Buffer) ciphertext).limit(ciphertext.limit() - 16);
    byte[] nonce = new byte[this.contentCipher.INotificationSideChannel()];
    ciphertext.get(nonce);
    try {
      ByteBuffer keyBuffer = this.tagKeyDeriver.notify(nonce, 0);
      byte[] macKey = new byte[32];
      keyBuffer.get(macKey);
      // MAC input: associated data and ciphertext, each zero-padded to 16 bytes, then both lengths
      int aadLength = associatedData.length;
      // Rounds up to a multiple of 16: 20 bytes gives 20 & 15 = 4, then 20 + 16 - 4 = 32.
      int paddedAadLength = (aadLength & 0xF) == 0 ? aadLength : (aadLength + 16 - (aadLength & 0xF));
      int bodyLength = ciphertext.remaining();
      int paddedBodyLength = ((bodyLength % 16) == 0) ? bodyLength : (bodyLength + 16 - (bodyLength % 16));
      // ByteBuffer.allocate zero-fills, so the gaps skipped by the position jumps are the zero
      // padding; each length goes in as an 8-byte little-endian value.
      ByteBuffer macData = ByteBuffer.allocate(paddedAadLength + paddedBodyLength + 16).order(ByteOrder.LITTLE_ENDIAN);
      macData.put(associatedData);
      ((Buffer) macData).position(paddedAadLength);
      macData.put(ciphertext);
      ((Buffer) macData).position(paddedBodyLength + paddedAadLength);
      macData.putLong(aadLength);
      macData.putLong(bodyLength);
      if (!ByteArrays.equal(OneTimeMac.compute(macKey, macData.array()), tag))
        throw new GeneralSecurityException("invalid MAC"); 
    } catch (GeneralSecurityException e) {
      // A MAC mismatch or any other security failure raised in this block surfaces as
      // AEADBadTagException.
      throw new AEADBadTagException(e.toString());
    } 
    ((Buffer) ciphertext).position(start);
    return this.contentCipher.cancel(ciphertext);
  }
  
  @Override
  public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
    return decryptBuffer(ByteBuffer.wrap(ciphertext), associatedData);
  }
}
