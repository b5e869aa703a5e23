/*
 * Declares a final class that implements EnumValueMap for Provider2 and adds no members of its
 * own.
 */
package o;

final class ProviderFactory implements EnumValueMap<Provider2> {

}
