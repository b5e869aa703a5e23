package o;

/**
 * Declares two scope constants, SUPERTYPE and COMMON, with no fields or methods.
 */
public enum ClassScope {
    SUPERTYPE,
    COMMON;

}
