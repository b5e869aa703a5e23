/*
 * Base callback target whose three hooks do nothing unless a subclass overrides them.
 */
package o;

public abstract class Node {
    public void accept(Visitor visitor) {
    }

    public void onError(ErrorEvent event) {
    }

    public void onComplete() {
    }
}
