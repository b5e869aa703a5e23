/*
 * Element that exposes a lock, a default flag and default interfaces.
 */
package o;

public interface LockOwner extends BaseElement {

    boolean isDefault();

    LockHandle lock();

    InterfaceSet defaultInterfaces();
}
