/*
 * Builds GoogleSignatureVerifier messages starting from GoogleSignatureVerifier.zzf. After a
 * build, setValue first calls copyOnWrite and clears built, then writes delta through a static
 * setter and returns this for chaining.
 */
package o;

public final class RestrictedProfileBuilder extends LiteMessageBuilder<GoogleSignatureVerifier, RestrictedProfileBuilder> {
    RestrictedProfileBuilder(BuilderAccess accessor) {
        super(GoogleSignatureVerifier.zzf);
    }

    private RestrictedProfileBuilder() {
        super(GoogleSignatureVerifier.zzf);
    }

    public final RestrictedProfileBuilder setValue(int delta) {
        if (this.built) {
            copyOnWrite();
            this.built = false;
        }
        GoogleSignatureVerifier.INotificationSideChannel$Default((GoogleSignatureVerifier) this.instance, delta);
        return this;
    }
}
