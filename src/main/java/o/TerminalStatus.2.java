/*
 * An abstract base class with no members, for subtypes to extend.
 */
package o;

public abstract class TerminalStatus {}
