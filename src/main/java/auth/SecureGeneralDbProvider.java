/*
 * Produces SecureGeneralDB instances by passing a DatabaseContext to
 * DatabaseModule.INSTANCE.provideSecureGeneralDb. The static method takes the context from its
 * caller, while get() reads it from dbContextSource each time, so each call asks the module again.
 * Both paths turn a null result into a NullPointerException with the given message. Both also
 * update the static lastIndex and nextIndex counters, whose parity picks the branch taken.
 */
package auth;

import java.util.Objects;

import sg.zentanix.db.SecureGeneralDB;

public final class SecureGeneralDbProvider implements DependencyFactory<SecureGeneralDB> {
    /**
     * Must be non-null before get() runs, because get() reads it on both branches without a check.
     */
    private DependencySource<DatabaseContext> dbContextSource;

    // Counters mixed on every call; their parity selects the branch taken.
    private static int lastIndex = 0;

    private static int nextIndex = 1;
    /**
     * Needs no instance; the caller supplies the context directly instead of going through
     * dbContextSource.
     */
    public static SecureGeneralDB provideSecureGeneralDb(final DatabaseContext context) {
        int current = lastIndex;
        int someValue = current & 0x69;
        int someOtherValue = -(-(current ^ 0x69 | someValue));
        int i = ((someValue | someOtherValue) << 1) - (someOtherValue ^ someValue);
        nextIndex = i % 128;
        int i1 = i % 2;
        DatabaseModule module = DatabaseModule.INSTANCE;
        final SecureGeneralDB secureGeneralDB = module.provideSecureGeneralDb(context);
        // A null from the module ends here as a NullPointerException instead of being handed on as
        // the dependency.
        Objects.requireNonNull(secureGeneralDB, "Cannot return null from a non-@Nullable @Provides method");
        int i2 = lastIndex;
        int i3 = (i2 & 0x7d) + (i2 | 0x7d);
        nextIndex = i3 % 128;
        if (i3 % 2 == 0) {
            // always throws NullPointerException
            ((SecureGeneralDbProvider) null).hashCode();
        }
        int next = nextIndex;
        int theMainValue = (next & ~0xb | ~next & 0xb) - ~-(-((next & 0xb) << 1)) - 1;
        lastIndex = theMainValue % 128;
        int i8 = theMainValue % 2;
        return secureGeneralDB;
    }

    @Override
    public final Object get() {
        int i = nextIndex;
        int someValue = i & ~0x11 | ~i & 0x11;
        int someOtherValue = -(-((i & 0x11) << 1));
        int theMainValue = (someValue & someOtherValue) + (someOtherValue | someValue);
        lastIndex = theMainValue % 128;
        DatabaseContext dbContext;
        DatabaseModule module;
        // Both branches fetch the context and module the same way; only the counter parity tells
        // them apart.
        if (theMainValue % 2 == 0) {
            dbContext = this.dbContextSource.get();
            module = DatabaseModule.INSTANCE;
        } else {
            dbContext = this.dbContextSource.get();
            module = DatabaseModule.INSTANCE;
            // always throws NullPointerException
            ((SecureGeneralDbProvider) null).hashCode();
        }
        int i3 = nextIndex;
        int someValue2 = i3 & 0x69;
        int someValue3 = someValue2 - ~-(-(i3 ^ 0x69 | someValue2)) - 1;
        lastIndex = someValue3 % 128;
        int i6 = someValue3 % 2;
        // The provider keeps no cached result, so each get() returns whatever the module makes for
        // the current context.
        SecureGeneralDB secureGeneralDB = module.provideSecureGeneralDb(dbContext);
        Objects.requireNonNull(secureGeneralDB, "Cannot return null from a non-@Nullable @Provides method");
        int i7 = lastIndex;
        int theMainValue3 = (i7 ^ 0x16) + ((i7 & 0x16) << 1);
        int i10 = ~theMainValue3 + ((theMainValue3 & ~0) << 1);
        nextIndex = i10 % 128;
        int i11 = i10 % 2;
        return secureGeneralDB;
    }
}
