/*
 * One shared NamedMatcher instance named "CharMatcher.none()", with private construction.
 */
package o;

final class NoneMatcher extends NamedMatcher {

    static final NoneMatcher INSTANCE = new NoneMatcher();

    private NoneMatcher() {
        super("CharMatcher.none()");
    }
}
