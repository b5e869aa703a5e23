/*
 * Declares a class that cannot be instantiated from outside, since its only constructor is private
 * and it has no other members.
 */
package o;

public class Utils {
    private Utils() {
    }
}
