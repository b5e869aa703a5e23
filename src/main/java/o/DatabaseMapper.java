/*
 * Supplies a FirebaseDatabase built by DatabaseProvider.INSTANCE from an EventNames value. The
 * static databaseFor takes that value as an argument, while get first takes it from the injected
 * lazy holder. Both paths reject a null result with a NullPointerException. Both also update two
 * static counters that are kept modulo 128 and shared by every instance.
 */
package o;

import com.google.firebase.database.FirebaseDatabase;

import java.util.Objects;

public final class DatabaseMapper implements Provider<FirebaseDatabase> {
    private static int stateA;
    private static int stateB = 1;
    private Lazy<EventNames> namesLazy;
    public static FirebaseDatabase databaseFor(EventNames eventNames) {
        // With stateA at its start value 0, this sets stateB to 1.
        stateB = (stateA + 1) % 128;
        FirebaseDatabase create = DatabaseProvider.INSTANCE.create(eventNames);
        Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
        int i = stateA;
        // The and-plus-or sum equals i + 63, so a stateA of 0 gives 63 before the modulo.
        int i2 = (i & 63) + (i | 63);
        stateB = i2 % 128;
        int i3 = (stateB + 55) % 128;
        stateA = i3;
        boolean z = i3 % 2 != 0;
        FirebaseDatabase firebaseDatabase2 = create;
        if (z) {
            int length = ((Object[]) null).length;
        }
        return firebaseDatabase2;
    }

    @Override
    public final FirebaseDatabase get() {
        FirebaseDatabase create;
        int i = stateB;
        // The xor plus the shifted and equals i + 113, so a stateB of 1 stores 114.
        int i2 = ((i ^ 113) + ((i & 113) << 1)) % 128;
        stateA = i2;
        // EventNames is fetched from the lazy holder on each call, before the database is created.
        EventNames eventNames = this.namesLazy.get();
        int i3 = stateB;
        int i4 = ((i3 ^ 59) + ((i3 & 59) << 1)) % 128;
        stateA = i4;
        if (i4 % 2 != 0) {
            create = DatabaseProvider.INSTANCE.create(eventNames);
            Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
            ((DatabaseMapper) null).hashCode();
        } else {
            create = DatabaseProvider.INSTANCE.create(eventNames);
            Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
        }
        int i6 = (stateA + 43) % 128;
        stateB = i6;
        if (i6 % 2 == 0) {
            int quotient = 64 / 0;
        }
        return create;
    }
}
