/*
 * Generic class with no members; ContainingType must extend IntKey, and Type has no bound.
 */
package o;

public class TransportRuntime_Factory<ContainingType extends IntKey, Type>
{
}
