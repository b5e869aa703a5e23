/*
 * Declares the generic Catalogue interface, which adds nothing to CatalogueBase.
 */
package o;

public interface Catalogue<T> extends CatalogueBase<T> {}
