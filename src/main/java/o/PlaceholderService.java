/*
 * A stateless ServiceToken with one shared instance and no public constructor.
 */
package o;

final class PlaceholderService implements ServiceToken {
    static final ServiceToken INSTANCE = new PlaceholderService();

    private PlaceholderService() {
    }
}
