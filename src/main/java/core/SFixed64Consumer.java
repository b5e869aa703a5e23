/*
 * Single-method callback that receives one SFixed64Value; usable as a lambda target.
 */
package core;

public interface SFixed64Consumer {
    void accept(SFixed64Value readFixed64Result);
}
