/*
 * Sub-interface of SessionProvider that declares no members of its own.
 */
package o;

public interface SplitBase extends SessionProvider {}
