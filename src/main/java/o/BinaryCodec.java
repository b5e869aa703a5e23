/*
 * Merges ByteArrayDataOutput and Serializer into one type and adds no members of its own.
 */
package o;

public interface BinaryCodec extends ByteArrayDataOutput, Serializer
{
}
