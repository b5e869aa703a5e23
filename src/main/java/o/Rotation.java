/*
 * Empty interface declaring no methods, usable purely as a type.
 */
package o;

public interface Rotation {
}
