/*
 * Supplies a FirebaseStorage by taking a StorageSource from the injected provider and passing it
 * to StorageModule.INSTANCE.createStorage. A null result is rejected with the standard @Provides
 * message. Both get and the static provideStorage read and write two static counters that every
 * instance and the static path share.
 */
package app;

import com.google.firebase.storage.FirebaseStorage;

public final class StorageFactory implements InstanceFactory<FirebaseStorage> {
    /**
     * sIndex starts at 1 and sNext at 0; get writes only sIndex, while provideStorage writes both.
     */
    private static int sIndex = 1;
    private static int sNext;
    private InstanceProvider<StorageSource> namesProvider;

    public StorageFactory(InstanceProvider<StorageSource> namesProvider) {
        this.namesProvider = namesProvider;
    }

    // The parity of the rolling counters picks a branch; the alternative branches always throw.
    @Override
    public final Object get() {
        // Worked example with sNext at 0: i is 47 (odd) so the first plain branch runs, next is 15
        // (odd) so createStorage runs without the throw, and next2 is 53 (odd) so the method
        // returns after the null check.
        int i = sNext + 47;
        sIndex = i % 128;
        StorageSource names;
        if (i % 2 != 0) {
            names = this.namesProvider.get();
        } else {
            names = this.namesProvider.get();
            int error = ((Object[]) null).length;
        }

        int next = sNext + 15;
        sIndex = next % 128;
        FirebaseStorage valueObj;
        if (next % 2 == 0) {
            valueObj = StorageModule.INSTANCE.createStorage(names);
            int error = 75 / 0;
        } else {
            valueObj = StorageModule.INSTANCE.createStorage(names);
        }

        int next2 = sNext + 53;
        sIndex = next2 % 128;

        if (next2 % 2 == 0) {
            java.util.Objects.requireNonNull(valueObj, "Cannot return null from a non-@Nullable @Provides method");
            FirebaseStorage finalObject = valueObj;
            int error = 94 / 0;
            return finalObject;
        }

        java.util.Objects.requireNonNull(valueObj, "Cannot return null from a non-@Nullable @Provides method");
        return valueObj;
    }

    public static FirebaseStorage provideStorage(StorageSource names) {
        // Worked example with sNext at 0: i is 89 (odd) and sIndex becomes 89, then next is 172
        // (even) so sNext becomes 44 and the result is returned.
        int i = sNext + 89;
        sIndex = i % 128;
        FirebaseStorage result;
        if (i % 2 == 0) {
            result = StorageModule.INSTANCE.createStorage(names);
            java.util.Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
            int error = ((Object[]) null).length;
        } else {
            result = StorageModule.INSTANCE.createStorage(names);
            java.util.Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
        }

        int next = sIndex + 83;
        sNext = next % 128;
        if (next % 2 != 0) {
            int error = 70 / 0;
            return result;
        }

        return result;
    }
}
