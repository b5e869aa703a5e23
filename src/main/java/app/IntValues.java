/*
 * Declares two public int constants, 1 and 2, and a private array filled with the same two values
 * in a static initializer.
 */
package app;

public final class IntValues
{
    private static final int VALUES[];
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    static 
    {
        VALUES = (new int[] {
            1, 2
        });
    }
}
