/*
 * Interface extending WallClockSource with Long as its type argument; it declares nothing of its
 * own.
 */
package o;

public interface TransportBackend extends WallClockSource<Long>
{
}
