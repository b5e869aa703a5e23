/*
 * Package-private final class that declares no members.
 */
package auth;

final class Utils {}
