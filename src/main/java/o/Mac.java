/*
 * Declares one equality check between two createKey values.
 */
package o;

public interface Mac
{
    boolean areEqual(final createKey first, final createKey second);
}
