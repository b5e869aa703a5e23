/*
 * Accepts an int only when LocationStatusCode.forNumber maps it to a non-null constant; shared
 * through one instance.
 */
package auth;

final class UsableLocationPredicate implements ValueVerifier {
    static final ValueVerifier INSTANCE = new UsableLocationPredicate();
    
    @Override
    public final boolean isValid(final int value) {
        return LocationStatusCode.forNumber(value) != null;
    }
    
    private UsableLocationPredicate() {}
}
