/*
 * Invokes an InstanceCreator found by the raw class on each construct call, still passing it the
 * full generic type.
 */
package o;

import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

final class CreatorTypeConstructor implements InstanceConstructor {
    private InstanceCreator creator;
    private Type type;

    CreatorTypeConstructor(InstanceCreator instanceCreator, Type type) {
        this.creator = instanceCreator;
        this.type = type;
    }

    @Override
    public final Object construct() {
        return this.creator.createInstance(this.type);
    }
}
