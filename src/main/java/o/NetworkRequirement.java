/*
 * Enumerates five network requirement levels; the static block gathers all five into a private
 * array in declaration order.
 */
package o;

public enum NetworkRequirement {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED;

    private static final NetworkRequirement[] ALL;

    static {
        NetworkRequirement notRequired = NOT_REQUIRED;
        NetworkRequirement connected = CONNECTED;
        NetworkRequirement unmetered = UNMETERED;
        NetworkRequirement notRoaming = NOT_ROAMING;
        NetworkRequirement metered = METERED;
        ALL = new NetworkRequirement[]{notRequired, connected, unmetered, notRoaming, metered};
    }
}
