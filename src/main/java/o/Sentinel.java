/*
 * Both equality and hashing throw a NullPointerException whenever they are called.
 */
package o;

public final class Sentinel {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
