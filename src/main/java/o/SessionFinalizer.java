/*
 * Single-method callback interface that receives a ReportFilesProvider in onFinalize.
 */
package o;

public interface SessionFinalizer {
    void onFinalize(ReportFilesProvider reportFilesProvider);
}
