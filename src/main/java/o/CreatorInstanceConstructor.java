/*
 * On each construct call, invokes the InstanceCreator registered for the exact generic type and
 * passes it that type. ConstructorConstructor chooses this class on an exact-type match.
 */
package o;

import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

final class CreatorInstanceConstructor implements InstanceConstructor {
    private InstanceCreator creator;
    private Type type;

    CreatorInstanceConstructor(InstanceCreator instanceCreator, Type type) {
        this.creator = instanceCreator;
        this.type = type;
    }

    @Override
    public final Object construct() {
        return this.creator.createInstance(this.type);
    }
}
