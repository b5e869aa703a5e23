/*
 * Holds four network condition flags as public fields, compares them by value in equals and
 * hashCode, and prints them in bracketed form through toString.
 */
package o;

public final class NetworkState {
    /**
     * The fields are public and writable, so an instance used as a hash key must not be changed
     * while it is stored.
     */
    public boolean connected;
    public boolean validated;
    public boolean metered;
    public boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        return this.connected == networkState.connected && this.validated == networkState.validated && this.metered == networkState.metered && this.notRoaming == networkState.notRoaming;
    }

    @Override
    public final int hashCode() {
        // Each flag sets a different hex digit, so all 16 combinations hash apart and agree with
        // equals; for example, connected and metered alone give 1 + 256 = 257.
        return (((this.connected ? 1 : 0) + (this.validated ? 16 : 0)) + (this.metered ? 256 : 0)) + (this.notRoaming ? 4096 : 0);
    }

    @Override
    public final String toString() {
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]", new Object[]{Boolean.valueOf(this.connected), Boolean.valueOf(this.validated), Boolean.valueOf(this.metered), Boolean.valueOf(this.notRoaming)});
    }
}
