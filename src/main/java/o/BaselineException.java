/*
 * Unchecked exception that carries only a message string.
 */
package o;

final class BaselineException extends RuntimeException {
    BaselineException(String str) {
        super(str);
    }
}
