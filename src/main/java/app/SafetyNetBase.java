/*
 * Abstract subclass of SafetyNet that declares no members of its own.
 */
package app;

abstract class SafetyNetBase extends SafetyNet {
}
