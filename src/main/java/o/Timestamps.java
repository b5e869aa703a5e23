/*
 * Mutable holder for five long values, which only package o can read or write.
 */
package o;

public final class Timestamps {

    long first;

    long second;

    long third;

    long fourth;

    long fifth;
}
