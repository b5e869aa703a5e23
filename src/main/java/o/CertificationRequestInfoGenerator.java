/*
 * Assembles a version-0 record from a subject, public-key info and optional attributes. The
 * constructor checks the inputs, and INotificationSideChannel emits the fields in a fixed order.
 */
package o;

import java.util.Enumeration;

public final class CertificationRequestInfoGenerator
extends AesCtrKey {
    /**
     * The version is fixed at 0 and is always the first element emitted.
     */
    private AesCtrKeyFormatOrBuilder version = new AesCtrKeyFormatOrBuilder(0L);
    private EcdsaPublicKey subject = null;
    private getEcPointFormat publicKeyInfo = null;
    private getIvSize attributes = null;

    public CertificationRequestInfoGenerator(EcdsaPublicKey subject, getEcPointFormat publicKeyInfo, getIvSize attributes) {
        if (subject == null || publicKeyInfo == null) {
            throw new IllegalArgumentException("Not all mandatory fields set in CertificationRequestInfo generator.");
        }
        // Each attribute is checked before any field is assigned, so a bad attribute leaves
        // nothing stored.
        Enumeration object = new getIvSize$3(attributes);
        while (object.hasMoreElements()) {
            setEncoding attribute = setEncoding.notify(object.nextElement());
            // An identity check is tried first; otherwise cancelAll on the identifier decides
            // whether it matches EcdsaParamsOrBuilder.read.
            boolean isChallengePassword = attribute.cancelAll == EcdsaParamsOrBuilder.read || attribute.cancelAll.cancelAll(EcdsaParamsOrBuilder.read);
            // Non-matching attributes are skipped. A matching one passes only when
            // setDefaultImpl() returns exactly 1, so zero or two values throw.
            if (!isChallengePassword || attribute.notify.setDefaultImpl() == 1) continue;
            throw new IllegalArgumentException("challengePassword attribute must have one value");
        }
        this.subject = subject;
        this.publicKeyInfo = publicKeyInfo;
        this.attributes = attributes;
    }

    @Override
    public AesCtrParams INotificationSideChannel() {
        setHkdfHashType elements = new setHkdfHashType(4);
        elements.INotificationSideChannel$Default(this.version);
        elements.INotificationSideChannel$Default(this.subject);
        elements.INotificationSideChannel$Default(this.publicKeyInfo);
        // attributes are emitted only when non-null, wrapped with false and 0 as a fourth element.
        if (this.attributes != null) {
            elements.INotificationSideChannel$Default(new AesGcmSivKeyOrBuilder(false, 0, this.attributes));
        }
        return new AesGcmSivKeyFormatOrBuilder(elements);
    }
}
