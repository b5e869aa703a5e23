/*
 * The last-resort InstanceConstructor, which asks an ObjectAllocator for an instance of rawType
 * when no creator, zero-argument constructor or collection default applies.
 */
package o;

import java.lang.reflect.Type;

final class UnsafeAllocatorConstructor implements InstanceConstructor {
    private Class rawType;
    private final ObjectAllocator unsafeAllocator = ObjectAllocator.create();
    private Type type;

    UnsafeAllocatorConstructor(Class cls, Type type) {
        this.rawType = cls;
        this.type = type;
    }

    @Override
    public final Object construct() {
        try {
            return this.unsafeAllocator.newInstance(this.rawType);
        } catch (Exception e) {
            StringBuilder stringBuilder = new StringBuilder("Unable to invoke no-args constructor for ");
            stringBuilder.append(this.type);
            stringBuilder.append(". Registering an InstanceCreator with Gson for this type may fix this problem.");
            throw new RuntimeException(stringBuilder.toString(), e);
        }
    }
}
