/*
 * Marks a declaration that exposes its constructor declarations as a collection.
 */
package o;

import java.util.Collection;

public interface HasConstructors extends Declaration {
  Collection<ConstructorDeclaration> getConstructors();
}
