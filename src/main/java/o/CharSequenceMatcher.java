/*
 * Declares a test of whether the characters from start to end of a sequence match.
 */
package o;

public interface CharSequenceMatcher {
    boolean matches(CharSequence charSequence, int start, int end);
}
