/*
 * Four priority levels, declared from IMMEDIATE (ordinal 0) to LOW (3).
 */
package o;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
