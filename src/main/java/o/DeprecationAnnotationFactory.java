/*
 * Builds a two-level Selector tree for a deprecation record that carries the given message text.
 * An inner selector holds the fields expression and imports, and an outer selector holds message,
 * replaceWith and level, with replaceWith pointing at the inner one.
 */
package o;

import java.util.List;
import java.util.Map;

public final class DeprecationAnnotationFactory {
    private static final FieldKey MESSAGE_KEY = new FieldKey("message", false);
    private static final FieldKey REPLACE_WITH_KEY = new FieldKey("replaceWith", false);
    private static final FieldKey LEVEL_KEY = new FieldKey("level", false);
    private static final FieldKey EXPRESSION_KEY = new FieldKey("expression", false);
    private static final FieldKey IMPORTS_KEY = new FieldKey("imports", false);

    public static Selectable create(Registry registry, String messageText) {
        KeyReference reference = Config.INSTANCE.items;
        FieldKey key = EXPRESSION_KEY;
        // The expression field is always an empty string, whatever the caller passes; imports is a
        // function value built from Lists.INSTANCE and a ResourceFunction over the same registry.
        StringValue expressionValue = new StringValue("");
        FieldKey key1 = IMPORTS_KEY;
        List importList = (List) Lists.INSTANCE;
        ResourceFunction importsField = new ResourceFunction(registry);
        FunctionValue importsFunction = new FunctionValue(importList, importsField);
        Map imports = MapBuilder.build(new Pair(key, expressionValue), new Pair(key1, importsFunction));
        final Selector selector = new Selector(registry, reference, imports);
        KeyReference reference2 = Config.INSTANCE.keyReference;
        FieldKey key2 = MESSAGE_KEY;
        StringValue messageValue = new StringValue(messageText);
        FieldKey key3 = REPLACE_WITH_KEY;
        // replaceWith nests the inner selector, so the caller gets one Selectable whose
        // replaceWith field resolves to the expression and imports map.
        ValueWrapper replaceWithValue = new ValueWrapper((Selectable) selector);
        FieldKey key4 = LEVEL_KEY;
        Factories levelFactory = Factories.create(Config.INSTANCE.registry);
        // level is bound to the key WARNING in a factory from the config registry, so the caller
        // has no way to choose another level.
        FieldKey key5 = new FieldKey("WARNING", false);
        Binding binding = new Binding(levelFactory, key5);
        Map message = MapBuilder.build(new Pair(key2, messageValue), new Pair(key3, replaceWithValue), new Pair(key4, binding));
        return (Selectable) new Selector(registry, reference2, message);
    }
}
