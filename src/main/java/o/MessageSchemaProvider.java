/*
 * Empty interface with no methods, implemented here by NullSchemaProvider.
 */
package o;

public interface MessageSchemaProvider { }
