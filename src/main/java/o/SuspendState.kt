/*
 * Lists three states: COROUTINE_SUSPENDED, UNDECIDED and RESUMED.
 */
package o

public enum class SuspendState {
  COROUTINE_SUSPENDED,
  UNDECIDED,
  RESUMED,
  ;
}
