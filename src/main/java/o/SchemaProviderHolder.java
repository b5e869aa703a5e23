/*
 * Holds a process-wide schema provider in a volatile static field that starts as a
 * NullSchemaProvider; getProvider reads that field once.
 */
package o;

public final class SchemaProviderHolder { private static final MessageSchemaProvider NULL_PROVIDER = new NullSchemaProvider(null);

	private static volatile MessageSchemaProvider provider = NULL_PROVIDER;

	public static MessageSchemaProvider getProvider() { MessageSchemaProvider messageschemaprovider = provider;
		return messageschemaprovider;
	}
}
