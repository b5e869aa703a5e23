/*
 * Class whose only public-facing constructor takes an unused marker.
 */
package o;

final class BlacklistsHolder {
    private BlacklistsHolder() {
    }

    BlacklistsHolder(BlacklistsAccessMarker marker) {
        this();
    }
}
