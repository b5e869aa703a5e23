/*
 * Implements EnumValueMap over KeyMaterialType, adding no members of its own.
 */
package auth;

final class RemoteResultSelector implements EnumValueMap<KeyMaterialType> {}
