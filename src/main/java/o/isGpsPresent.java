/*
 * Declares a class implementing ProviderInstaller for LocationSettingsStates, with no members of
 * its own.
 */
package o;

final class isGpsPresent implements ProviderInstaller<LocationSettingsStates> {
}
