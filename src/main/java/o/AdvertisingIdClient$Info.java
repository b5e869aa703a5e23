/*
 * Declares abstract hooks that store tagged values into a builder of type B and turn builders into
 * values of type T, plus one concrete reader that drives them. cancelAll reads a tag from
 * findLastVisibleItemPosition and switches on its low three bits to the matching typed store hook.
 * For nested groups it recurses until an end tag is reached. Any Throwable it meets is passed up
 * unchanged, without wrapping.
 */
package o;

import com.google.android.gms.internal.firebase_auth_api.zzaai;

abstract class AdvertisingIdClient$Info<T, B> {
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thr) throws T {
        throw (T) thr;
    }

    abstract T INotificationSideChannel(T t, T t2);

    abstract void INotificationSideChannel(Object obj);

    abstract B INotificationSideChannel$Default();

    abstract T INotificationSideChannel$Default(B b);

    abstract void INotificationSideChannel$Default(B b, int i, T t);

    abstract void INotificationSideChannel$Default(Object obj, T t);

    abstract int asInterface(T t);

    abstract T cancel(Object obj);

    abstract void cancel(B b, int i, int i2);

    abstract boolean cancel(findLastVisibleItemPosition input);

    abstract B cancelAll(Object obj);

    abstract void cancelAll(B b, int i, long j);

    abstract void cancelAll(T t, OneoffTask oneoffTask);

    abstract int notify(T t);

    abstract void notify(B b, int i, long j);

    abstract void notify(B b, int i, GcmNetworkManager gcmNetworkManager);

    abstract void notify(Object obj, B b);

    final boolean cancelAll(B b, findLastVisibleItemPosition input) {
        try {
            int tag = input.INotificationSideChannel$Default();
            // The field number is the tag without its low three bits; for tag 26, i is 3 and the
            // switch takes case 2.
            int i = tag >>> 3;
            // The low three bits of the tag select how the value is read.
            switch (tag & 7) {
                case 0:
                    cancelAll(b, i, input.asBinder());
                    return true;
                case 1:
                    notify(b, i, input.setDefaultImpl());
                    return true;
                case 2:
                    notify(b, i, input.INotificationSideChannel$Stub$Proxy());
                    return true;
                case 3:
                    B group = INotificationSideChannel$Default();
                    // Fills the new builder one field at a time until input.cancel() reports
                    // Integer.MAX_VALUE or a nested call returns false at an end tag.
                    while (input.cancel() != Integer.MAX_VALUE && cancelAll(group, input)) {
                    }
                    int i2 = i << 3;
                    // The closing tag must carry the same field number with low bits 4, which is
                    // 28 for field 3; any other tag throws zzaai.getDefaultImpl().
                    if ((i2 | 4) != input.INotificationSideChannel$Default()) {
                        throw zzaai.getDefaultImpl();
                    }
                    INotificationSideChannel$Default(group);
                    INotificationSideChannel$Default(b, i, (T) group);
                    return true;
                case 4:
                    // Returning false here is what stops the group loop in case 3 of the enclosing
                    // call.
                    return false;
                case 5:
                    cancel(b, i, input.onTransact());
                    return true;
                default:
                    throw zzaai.asInterface();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
