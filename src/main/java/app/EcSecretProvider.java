/*
 * Generates elliptic-curve private keys from a key-format message. validateFormat checks the curve
 * parameters, parseFormat decodes serialized bytes into that format, and createKey builds a fresh
 * key pair on the named curve and packs both halves into proto messages. The public proto carries
 * the format's params and the point's X and Y coordinates. The private proto embeds that public
 * proto plus the secret scalar.
 */
package app;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

final class EcSecretProvider extends KeyFormatFactory {
    final EcPrivateKeyManager keyManager;

    EcSecretProvider(EcPrivateKeyManager keyManager, Class cls) {
        super(cls);
        this.keyManager = keyManager;
    }

    @Override
    public final void validateFormat(ProtoMessage element) throws GeneralSecurityException {
        EcProtoConverter.validateParams(((EcKeyFormat) element).getParams());
    }

    @Override
    public final ProtoMessage parseFormat(ProtoBytes byteString) {
        return EcKeyFormat.parseFrom(byteString, ExtensionRegistry.empty());
    }

    @Override
    public final Object createKey(ProtoMessage element) throws GeneralSecurityException {
        EcKeyFormat format = (EcKeyFormat) element;
        ECParameterSpec spec = EcCurves.getCurveSpec(EcProtoConverter.toCurveType(format.getParams().getCurveParams().getCurve()));
        KeyPairGenerator generator = SecurityEngines.KEY_PAIR_GENERATOR.getInstance("");
        // The generator is initialized with the curve spec taken from the format, so the key pair
        // lies on the requested curve rather than on a default one.
        generator.initialize(spec);
        KeyPair keyPair = generator.generateKeyPair();
        ECPublicKey publicKey = (ECPublicKey) keyPair.getPublic();
        ECPrivateKey privateKey = (ECPrivateKey) keyPair.getPrivate();
        ECPoint w = publicKey.getW();
        EcPublicKeyBuilder publicBuilder = EcPublicKeyProto.newBuilder();
        publicBuilder.setVersion(0);
        publicBuilder.setParams(format.getParams());
        // BigInteger.toByteArray yields minimal two's-complement bytes, so lengths are not fixed:
        // a coordinate whose top bit is set gains a leading zero byte (0x80 becomes 00 80), and a
        // small value can be shorter than the field size.
        publicBuilder.setX(ProtoBytes.copyOf(w.getAffineX().toByteArray()));
        publicBuilder.setY(ProtoBytes.copyOf(w.getAffineY().toByteArray()));
        EcPublicKeyProto publicProto = (EcPublicKeyProto) publicBuilder.build();
        EcPrivateKeyBuilder privateBuilder = EcPrivateKeyProto.newBuilder();
        privateBuilder.setVersion(0);
        privateBuilder.setPublicKey(publicProto);
        // The private scalar S is encoded the same way as the coordinates, with the same variable
        // length.
        privateBuilder.setKeyValue(ProtoBytes.copyOf(privateKey.getS().toByteArray()));
        return (EcPrivateKeyProto) privateBuilder.build();
    }
}
