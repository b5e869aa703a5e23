/*
 * Both constructors pass KeepForSdkWithMembers.instance to getFlex; the KeepForSdk argument goes
 * unused.
 */
package o;

public final class KeepName extends getFlex<KeepForSdkWithMembers, KeepName> {
    private KeepName() {
        super(KeepForSdkWithMembers.instance);
    }

    KeepName(KeepForSdk sdk) {
        super(KeepForSdkWithMembers.instance);
    }
}
