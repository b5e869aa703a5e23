/*
 * Builds a schema for a message class by getting its MessageInfo from a two-member factory chain
 * and then picking schema parts by class kind and syntax. The constructor fixes the chain once:
 * the default factory first, then a factory loaded by reflection, and the chain is also registered
 * with ProtoRegistry. createSchema checks the class, fetches its info and takes one of six build
 * paths: two for message sets and four split by GeneratedMessage ancestry and syntax.
 */
package o;

import java.lang.reflect.InvocationTargetException;

final class CompositeMessageInfoFactory implements MessageInfoSource {

    private static final MessageInfoFactory NULL_FACTORY = new NullMessageInfoFactory();
    private final MessageInfoFactory factory;

    public CompositeMessageInfoFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MessageInfoFactory[] factories = new MessageInfoFactory[2];
        factories[0] = DefaultMessageInfoFactory.getInstance();
        MessageInfoFactory messageInfoFactory;
        try {
            // Any exception while finding the class or calling its static getInstance leaves
            // NULL_FACTORY in the second slot, so a missing class does not stop construction.
            Class clazz = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
            messageInfoFactory = (MessageInfoFactory) clazz.getDeclaredMethod("getInstance").invoke(null);
        } catch (Exception ignore) {
            messageInfoFactory = NULL_FACTORY;
        }
        factories[1] = messageInfoFactory;

        FactoryChain factoryChain = new FactoryChain(factories);
        ProtoRegistry.register(factoryChain, "messageInfoFactory");
        factory = factoryChain;
    }

    private static boolean isProto3(MessageInfo messageInfo) {
        // Only a syntax value of 1 counts here; any other value takes the branches that pass a
        // null supplier.
        return messageInfo.getSyntax() == 1;
    }

    @Override
    public final <T> Schema<T> createSchema(Class<T> clazz) {
        TaskExecutors.checkClass(clazz);
        MessageInfo messageInfo = factory.messageInfoFor(clazz);

        boolean messageSet = messageInfo.isMessageSet();
        if (messageSet) {
            if (GeneratedMessage.class.isAssignableFrom(clazz)) {
                return SchemaBuilder.newSchema(TaskExecutors.mainThread(), SchemaSupplier.messageSchema(),
                        messageInfo.getFieldsInfo());
            }
            return SchemaBuilder.newSchema(TaskExecutors.background(), SchemaSupplier.liteSchema(),
                    messageInfo.getFieldsInfo());
        }

        // Example: a GeneratedMessage subclass with syntax 1 gets message fields, the message
        // object factory, the main-thread executor and the message schema supplier, while a lite
        // class with another syntax gets lite parts, the direct executor and no supplier.
        return GeneratedMessage.class.isAssignableFrom(clazz)
                ? (isProto3(messageInfo)
                        ? SchemaFactory.create(clazz, messageInfo, FieldFactory.messageFields(), ObjectFactory.messageFactory(), TaskExecutors.mainThread(), SchemaSupplier.messageSchema(), SchemaMapping.messageMapping())
                        : SchemaFactory.create(clazz, messageInfo, FieldFactory.messageFields(), ObjectFactory.messageFactory(), TaskExecutors.mainThread(), null, SchemaMapping.messageMapping()))
                : (isProto3(messageInfo)
                        ? SchemaFactory.create(clazz, messageInfo, FieldFactory.liteFields(), ObjectFactory.liteFactory(), TaskExecutors.background(), SchemaSupplier.liteSchema(), SchemaMapping.liteMapping())
                        : SchemaFactory.create(clazz, messageInfo, FieldFactory.liteFields(), ObjectFactory.liteFactory(), TaskExecutors.direct(), null, SchemaMapping.liteMapping()));
    }
}
