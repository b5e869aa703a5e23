package core;

/**
 * Single-method callback that receives one UInt64Value; usable as a lambda target.
 */
public interface UInt64Consumer {
    void accept(UInt64Value wireType);
}
