/*
 * Schema provider with no behaviour; its package constructor ignores its argument.
 */
package o;

final class NullSchemaProvider implements MessageSchemaProvider { private NullSchemaProvider() { }

	NullSchemaProvider(NullArgument nullArgument) { this(); }
}
