/*
 * Extends SplitBase with access to a task's failure and status, and a way to cancel it.
 */
package o;

public interface SplitController extends SplitBase {
  TaskFailure getFailure();
  
  TaskStatus getStatus();
  
  TaskRef cancel();
}
