/*
 * Exposes a string value alongside a flag telling whether it is set.
 */
package app;

public interface FlaggedValue {

    String getValue();

    boolean isSet();
}
