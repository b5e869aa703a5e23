/*
 * Joins ByteArrayDataOutput and IntProvider into one type, adding no members.
 */
package o;

public interface ByteOutput extends ByteArrayDataOutput, IntProvider {
}
