/*
 * Read-only access to a sequence of bytes by index, together with its length.
 */
package o;

interface ByteAccessor { int size();  byte byteAt(int i); }
