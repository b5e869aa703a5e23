/*
 * Callback that receives a server string, an error message and the Throwable behind it.
 */
package o;

public interface ErrorReporter {
    void report(String dnsServer, String errorMessage, Throwable error);
}
