/*
 * Builds the dependency graph for persistent logging. builder() returns a Builder that collects a
 * Context, CoreModuleDependencies and PersistentLoggingModuleDependencies in any order. build
 * passes each one to aOD.checkBuilderRequirement and then constructs
 * PersistentLoggingComponentImpl. Its initialize step wires an application provider, read from
 * CoreModuleDependencies, into the database factory. inject then hands the result of aOx.e on that
 * provider to PersistentLoggingFeatureImpl_MembersInjector.
 */
package sg.zentanix.logging.di;

import android.app.Application;
import android.content.Context;

import dependencies.CoreModuleDependencies;
import dependencies.PersistentLoggingModuleDependencies;

import o.aOB;
import o.aOD;
import o.aOx;

import sg.zentanix.logging.PersistentLoggingFeatureImpl;
import sg.zentanix.logging.PersistentLoggingFeatureImpl_MembersInjector;
import sg.zentanix.logging.db.PersistentLoggingDB;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPersistentLoggingComponent {
  // Not instantiable; components are created only through builder().
  private DaggerPersistentLoggingComponent() {
  }

  public static PersistentLoggingComponent.Builder builder() {
    return new Builder();
  }

  // Each setter stores its argument and returns this for chaining; calling the same setter again
  // overwrites the earlier value.
  static final class Builder implements PersistentLoggingComponent.Builder {
    private Context context;

    private CoreModuleDependencies coreModuleDependencies;

    private PersistentLoggingModuleDependencies persistentLoggingModuleDependencies;

    private Builder() {
    }

    @Override
    public PersistentLoggingComponent.Builder withSecondaryDependency(CoreModuleDependencies coreModuleDependencies) {
      this.coreModuleDependencies = coreModuleDependencies;
      return this;
    }

    @Override
    public PersistentLoggingComponent.Builder withContext(Context context) {
      this.context = context;
      return this;
    }

    @Override
    public PersistentLoggingComponent.Builder withAppDependency(
        PersistentLoggingModuleDependencies persistentLoggingModuleDependencies) {
      this.persistentLoggingModuleDependencies = persistentLoggingModuleDependencies;
      return this;
    }

    @Override
    public PersistentLoggingComponent build() {
      aOD.checkBuilderRequirement(context, Context.class);
      aOD.checkBuilderRequirement(coreModuleDependencies, CoreModuleDependencies.class);
      aOD.checkBuilderRequirement(persistentLoggingModuleDependencies, PersistentLoggingModuleDependencies.class);
      return new PersistentLoggingComponentImpl(coreModuleDependencies, persistentLoggingModuleDependencies, context);
    }
  }

  static final class PersistentLoggingComponentImpl implements PersistentLoggingComponent {
    private final PersistentLoggingComponentImpl persistentLoggingComponentImpl = this;

    private aOB<Application> exposeApplicationProvider;

    private aOB<PersistentLoggingDB> providePersistentLoggingDBProvider;

    PersistentLoggingComponentImpl(CoreModuleDependencies coreModuleDependenciesParam,
        PersistentLoggingModuleDependencies persistentLoggingModuleDependenciesParam,
        Context contextParam) {
      initialize(coreModuleDependenciesParam, persistentLoggingModuleDependenciesParam, contextParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoreModuleDependencies coreModuleDependenciesParam,
        final PersistentLoggingModuleDependencies persistentLoggingModuleDependenciesParam,
        final Context contextParam) {
      this.exposeApplicationProvider = new ExposeApplicationProvider(coreModuleDependenciesParam);
      // The factory is wrapped by aOx.b once here, and every inject call reads from that wrapped
      // provider.
      this.providePersistentLoggingDBProvider = aOx.b(PersistentLoggingModule_ProvidePersistentLoggingDBFactory.create(exposeApplicationProvider));
    }

    @Override
    public void inject(PersistentLoggingFeatureImpl persistentLoggingFeatureImpl) {
      injectPersistentLoggingFeatureImpl(persistentLoggingFeatureImpl);
    }

    private PersistentLoggingFeatureImpl injectPersistentLoggingFeatureImpl(
        PersistentLoggingFeatureImpl instance) {
      // The feature receives a Lazy from aOx.e rather than the database itself, matching the Lazy
      // parameter that injectDatabase stores.
      PersistentLoggingFeatureImpl_MembersInjector.injectDatabase(instance, aOx.e(providePersistentLoggingDBProvider));
      return instance;
    }

    /**
     * Adapts CoreModuleDependencies to the provider interface; each get call asks
     * exposeApplication again, and nothing is cached here.
     */
    static final class ExposeApplicationProvider implements aOB<Application> {
      private final CoreModuleDependencies coreModuleDependencies;

      ExposeApplicationProvider(CoreModuleDependencies coreModuleDependenciesParam) {
        this.coreModuleDependencies = coreModuleDependenciesParam;
      }

      @Override
      public Application get() {
        Application result = coreModuleDependencies.exposeApplication();
        // A null Application is rejected with NullPointerException, so the database factory never
        // receives null.
        if (result == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    }
  }
}
