/*
 * BaseActivity's first performCancel passes itself, cast to NavHostActivity, here.
 */
package o;

public interface TagConsumer {
    public void accept(NavHostActivity t);
}
