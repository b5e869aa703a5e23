/*
 * Declares a package-private, empty implementation of ProviderInstaller typed to
 * LocationStatusCodes.
 */
package o;

final class LocationStatusHandler implements ProviderInstaller<LocationStatusCodes> {
}
