/*
 * Supplies a reference node of any type parameter through a single getter.
 */
package o;

public interface ReferenceProvider {
   ReferenceNode<?> getReference();
}
