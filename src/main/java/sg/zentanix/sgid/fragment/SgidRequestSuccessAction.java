/*
 * Runnable that captures a success fragment and a string, and when run passes both to the
 * fragment's static cancelAll method. The static counters are updated around the call and are not
 * read by it.
 */
package sg.zentanix.sgid.fragment;

public final class SgidRequestSuccessAction implements Runnable {
    private static int cancelAllState = 1;
    private static int notifyState;
    public final String argument;
    public final SgidRequestSuccessFragment owner;

    public SgidRequestSuccessAction(SgidRequestSuccessFragment owner, String str) {
        this.owner = owner;
        this.argument = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // cancelAllState is never written here and stays 1, so this stores 1 + 3 = 4, and the
        // later line stores 1 + 75 = 76.
        notifyState = (((cancelAllState | 3) << 1) - (cancelAllState ^ 3)) % 128;
        SgidRequestSuccessFragment sgidRequestSuccessFragment = this.owner;
        String str = this.argument;
        SgidRequestSuccessFragment.cancelAll(sgidRequestSuccessFragment, str);
        notifyState = ((cancelAllState ^ 75) + ((cancelAllState & 75) << 1)) % 128;
    }
}
