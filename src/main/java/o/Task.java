/*
 * No-argument callback with no result, run through execute.
 */
package o;

public interface Task {
    void execute();
}
