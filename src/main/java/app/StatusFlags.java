/*
 * Reports four boolean flags, each through its own no-argument method.
 */
package app;

public interface StatusFlags {

    boolean firstFlag();

    boolean secondFlag();

    boolean thirdFlag();

    boolean fourthFlag();
}
