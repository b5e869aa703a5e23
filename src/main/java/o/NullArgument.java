/*
 * Empty class whose type serves as a parameter of NullSchemaProvider's constructor.
 */
package o;

final class NullArgument { }
