/*
 * Fluent builder over a default isGooglePublicSignedPackage held in notify: each setter first
 * calls asInterface and clears the cancel flag if it is set, then writes the network manager or an
 * int field and returns this for chaining.
 */
package o;

public final class isPackageGoogleSigned extends getFlex<isGooglePublicSignedPackage, isPackageGoogleSigned> {
    private isPackageGoogleSigned() {
        super(isGooglePublicSignedPackage.getDefaultInstance());
    }

    public final isPackageGoogleSigned setNetworkManager(GcmNetworkManager gcmNetworkManager) {
        if (this.cancel) {
            asInterface();
            this.cancel = false;
        }
        ((isGooglePublicSignedPackage) this.notify).networkManager = gcmNetworkManager;
        return this;
    }

    public final isPackageGoogleSigned cancelAll(int i) {
        if (this.cancel) {
            asInterface();
            this.cancel = false;
        }
        isGooglePublicSignedPackage.setIntField((isGooglePublicSignedPackage) this.notify, i);
        return this;
    }

    /**
     * Takes a marker argument it never reads and starts from the same default instance as the
     * private constructor.
     */
    isPackageGoogleSigned(uidHasPackageName marker) {
        super(isGooglePublicSignedPackage.getDefaultInstance());
    }
}
