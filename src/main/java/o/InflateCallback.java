/*
 * Single-method callback that is handed an InflateResult when one is delivered.
 */
package o;

public interface InflateCallback {
  void accept(InflateResult result);
}
