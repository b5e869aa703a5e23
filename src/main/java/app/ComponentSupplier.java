/*
 * Produces a Component from a Context, either through the static provideComponent or through
 * get(), which first pulls the Context from the stored provider. Both delegate to Factory.instance
 * and reject a null result. Two static counters are updated on each call and drive the branch
 * conditions.
 */
package app;

import android.content.Context;

import java.util.Objects;

public final class ComponentSupplier implements Supplier<Component> {
    /**
     * Each update adds an even amount modulo 128 (74 in provideComponent, 72 in get), so counter
     * stays even from its start of 0.
     */
    private static int counter = 0;
    private static int mirror = 1;
    private Provider<Context> provider;

    public ComponentSupplier(Provider<Context> provider) {
        this.provider = provider;
    }

    public static Component provideComponent(Context context) {
        // With counter even, i is odd here (first call: 0 + 29 = 29), so the even-state check
        // below is false.
        int i = counter + 29;
        mirror = i % 128;
        Component component = Factory.instance.provideComponent(context);
        Objects.requireNonNull(component, "Cannot return null from a non-@Nullable @Provides method");
        if (i % 2 == 0) {
            // deliberately dereferences null on an even state
            int length = ((Object[]) null).length;
        }
        int i2 = mirror + 45;
        counter = i2 % 128;
        return component;
    }

    @Override // app.Supplier
    public final Component get() {
        // Also odd for an even counter, e.g. 0 + 61 = 61; the later i3 = counter + 41 is odd for
        // the same reason.
        int i = counter + 61;
        mirror = i % 128;
        Context context = this.provider.get();
        if (i % 2 == 0) {
            // deliberately divides by zero on an even state
            int quotient = 66 / 0;
        }
        Component component = Factory.instance.provideComponent(context);
        Objects.requireNonNull(component, "Cannot return null from a non-@Nullable @Provides method");
        int i2 = mirror + 11;
        counter = i2 % 128;
        int i3 = counter + 41;
        mirror = i3 % 128;
        if (i3 % 2 == 0) {
            int quotient = 81 / 0;
        }
        return component;
    }
}
