/*
 * Single-method callback that receives a submitAllReports value to handle.
 */
package o;

public interface writeNonFatalException {
    void handle(submitAllReports reports);
}
