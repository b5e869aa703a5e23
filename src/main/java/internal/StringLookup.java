/*
 * Single-method lookup from a String key to an Object result.
 */
package internal;

interface StringLookup {
    Object lookup(String str);
}
