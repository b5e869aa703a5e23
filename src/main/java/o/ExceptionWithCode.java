/*
 * Unchecked exception that carries an integer code, set to -1 when none is given.
 */
package o;

public final class ExceptionWithCode extends RuntimeException {

    public final int code;

    public ExceptionWithCode(String message) {
        super(message);
        this.code = -1;
    }

    public ExceptionWithCode(String message, int code) {
        super(message);
        this.code = code;
    }

    public ExceptionWithCode(String message, Exception cause) {
        super(message, cause);
        this.code = -1;
    }

    public ExceptionWithCode(String message, Exception cause, int code) {
        super(message, cause);
        this.code = code;
    }
}
