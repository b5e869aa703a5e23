/*
 * Groups a register method and an unregister method for Api.AnyClient with a Runnable. All three
 * are set once in the constructor and exposed as final fields.
 */
package o;

public final class ListenerMethods {

    public final RegisterMethod<com.google.android.gms.common.api.Api.AnyClient, ?> register;

    public final UnregisterMethod<com.google.android.gms.common.api.Api.AnyClient, ?> unregister;

    public final Runnable runnable;

    public ListenerMethods(RegisterMethod<com.google.android.gms.common.api.Api.AnyClient, ?> register, UnregisterMethod<com.google.android.gms.common.api.Api.AnyClient, ?> unregister, Runnable runnable) {
        this.register = register;
        this.unregister = unregister;
        this.runnable = runnable;
    }
}
