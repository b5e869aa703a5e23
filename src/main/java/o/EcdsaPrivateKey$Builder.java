/*
 * Reads and writes a versioned private key record: version, private key, algorithm, then optional
 * tagged parameters [0] and public key [1]. The parsing constructor accepts only versions 0 and 1
 * and enforces tag order. The value constructors derive the version from whether a public key is
 * given, and toPrimitive writes the fields back in the same order.
 */
package o;

import java.math.BigInteger;
import java.util.Enumeration;

public final class EcdsaPrivateKey$Builder extends AsnObject {
    private VersionInteger version;
    public ParamsWrapper privateKey;
    public AlgorithmIdHelper algorithm;
    public PublicKeyData publicKey;
    public ExplicitField parameters;

    public EcdsaPrivateKey$Builder(AsnSource builder) {
        Enumeration objects = builder.getObjects();
        this.version = VersionInteger.getInstance(objects.nextElement());
        int value = this.version.getValue();
        // Only 0 and 1 pass; any other version throws before the remaining elements are read.
        if (value >= 0 && value <= 1) {
            Object objectWrapper = objects.nextElement();
            // An element that is already a ParamsWrapper is kept as it is; any other non-null
            // element is wrapped through AsnSource.
            this.privateKey = (objectWrapper instanceof ParamsWrapper)
                    ? (ParamsWrapper) objectWrapper
                    : ((objectWrapper != null)
                    ? new ParamsWrapper(AsnSource.wrap(objectWrapper))
                    : null);

            this.algorithm = AlgorithmIdHelper.getInstance(objects.nextElement());
            int lastTag = -1;

            while (objects.hasMoreElements()) {
                TaggedObject taggedObject = (TaggedObject) objects.nextElement();
                int tagNum = taggedObject.tagNo;
                // Tags must strictly increase, which also rejects duplicates: [0] then [1] is
                // accepted, while [1] then [0], or [0] twice, throws.
                if (tagNum <= lastTag) {
                    throw new IllegalArgumentException("invalid optional field in private key info");
                }

                lastTag = tagNum;
                switch (tagNum) {
                    case 0:
                        this.parameters = ExplicitField.wrap(taggedObject);
                        break;
                    case 1:
                        // A public key is accepted only when the parsed version is 1.
                        if (value <= 0) {
                            throw new IllegalArgumentException("'publicKey' requires version v2(1) or later");
                        }

                        this.publicKey = BitStringBuilder.getInstance(taggedObject);
                        break;
                    default:
                        throw new IllegalArgumentException("unknown optional field in private key info");
                }
            }

        } else {
            throw new IllegalArgumentException("invalid version for private key info");
        }
    }

    public EcdsaPrivateKey$Builder(ParamsWrapper privateKey, Encodable params) {
        this(privateKey, params, null, (byte[]) null);
    }

    public EcdsaPrivateKey$Builder(ParamsWrapper privateKey, Encodable params, ExplicitField asn1) {
        this(privateKey, params, asn1, (byte[]) null);
    }

    public EcdsaPrivateKey$Builder(ParamsWrapper privateKey, Encodable params, ExplicitField parameters, byte[] publicKey) {
        // Supplying a public key selects V2 and otherwise V1, mirroring the parse-time rule that a
        // public key needs the later version.
        BigInteger bigInteger = (publicKey != null ? KeyVersion.V2 : KeyVersion.V1);
        this.version = new VersionInteger(bigInteger);
        this.privateKey = privateKey;
        this.algorithm = new AlgorithmParamsBuilder(params);
        this.parameters = parameters;
        this.publicKey = (publicKey == null ? null : new BitStringBuilder(publicKey));
    }

    @Override
    public final Primitive toPrimitive() {
        VectorBuilder v = new VectorBuilder(5);
        v.add(this.version);
        v.add(this.privateKey);
        v.add(this.algorithm);

        // Optional fields are written only when set and in ascending tag order, so parsing the
        // output passes the tag-order check.
        if (this.parameters != null) {
            ExplicitField explicitField = this.parameters;
            v.add(new TaggedObjectBuilder(false, 0, explicitField));
        }

        if (this.publicKey != null) {
            PublicKeyData publicKeyData = this.publicKey;
            v.add(new TaggedObjectBuilder(false, 1, publicKeyData));
        }

        return new SequenceEncoder(v);
    }
}
