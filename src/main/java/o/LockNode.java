/*
 * Node contract exposing its lock, parent and binder form, plus visitor dispatch.
 */
package o;

public interface LockNode extends BaseNode {
    LockHandle getLock();

    LockNode getParent();

    LockNode toBinder();

    <R, D> R accept(NodeVisitor<R, D> visitor, D data);
}
