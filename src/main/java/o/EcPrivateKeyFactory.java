/*
 * Turns a stored key payload into an EC private key object. The curve and hash come from the key
 * format's parameters and the scalar from the payload's key bytes. The result bundles the JCA
 * private key with the public value bytes, the hash name, the encoding and a curve-name encoding.
 */
package o;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;

final class EcPrivateKeyFactory extends KeyFactoryBase {
    EcPrivateKeyFactory(final Class cls) {
        super(cls);
    }

    @Override
    public final Object create(final Object o) throws GeneralSecurityException {
        final KeyPayload options_rm = (KeyPayload) o;
        final KeyFormat options = options_rm.getKeyFormat().getParams();
        final KeyParams keyInfo = options.getKeyParams();
        final int curveId = Curves.getCurveId(keyInfo.getKeyType());
        final byte[] byteArray = options_rm.getKeyValue().toByteArray();
        final ECParameterSpec curveSpec = EcParams.getCurveSpec(curveId);
        // Signum 1 reads the bytes as an unsigned big-endian number, so a single byte 0x80 gives
        // the scalar 128 rather than -128.
        final BigInteger bigInteger = new BigInteger(1, byteArray);
        final ECPrivateKeySpec ecPrivateKeySpec = new ECPrivateKeySpec(bigInteger, curveSpec);
        // generatePrivate throws an InvalidKeySpecException, which is a GeneralSecurityException,
        // when the spec is rejected.
        final ECPrivateKey key = (ECPrivateKey) KeyFactories.INSTANCE.getInstance("").generatePrivate(ecPrivateKeySpec);
        final KeyEncoding keyEncoding = new KeyEncoding(options.getCurveMeta().getCurveName());
        final byte[] byteArray2 = keyInfo.getPublicValue().toByteArray();
        final String hashName = Curves.getHashName(keyInfo.getHashType());
        return new EcPrivateKeyInfo(key, byteArray2, hashName, Curves.getEncoding(options.getFormat()), keyEncoding);
    }
}
