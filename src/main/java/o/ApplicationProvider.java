/*
 * Supplies the Application held by an ApplicationModule, either through the static
 * provideApplication or through get on an instance that wraps a module; both paths reject a null
 * Application with a NullPointerException carrying the same message.
 */
package o;

import android.app.Application;

import java.util.Objects;

public final class ApplicationProvider implements ValueProvider<Application> {
    private ApplicationModule provider;

    public ApplicationProvider(ApplicationModule provider) {
        this.provider = provider;
    }

    public static Application provideApplication(ApplicationModule module) {
        Application application = module.getApplication();
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }

    @Override // o.ValueProvider
    public final Object get() {
        Application application = this.provider.getApplication();
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
