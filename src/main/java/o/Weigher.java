/*
 * Interface that extends containsValue and declares a single no-argument cancel() method.
 */
package o;

public interface Weigher extends containsValue
{
    void cancel();
}
