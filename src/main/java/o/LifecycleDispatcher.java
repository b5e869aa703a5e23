package o;

import android.app.Application;
import android.os.Bundle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements ListenerLifecycle {

  public interface ConfigProvider {
    ClientConfig provide();
  }

  public interface ConfigFactory {
    ClientConfig create();
  }

  /**
   * Weak keys let a listener that nothing else references be collected without a removeListener
   * call, so dispatches reach only listeners still alive.
   */
  private final Set<LifecycleListener> observers =
          Collections.newSetFromMap(new WeakHashMap<>());

  private boolean destroyed;
  private boolean stopped = true;

  /**
   * Adds a new listener and brings it to the current state of this lifecycle.
   *
   * @param observable The listener to add.
   */
  @Override
  public void addListener(LifecycleListener observable) {
    // A late listener gets exactly one callback for the current state. Destroyed is checked first
    // because it is never cleared, so it outranks a stop or a later start.
    observers.add(observable);
    if (destroyed) {
      observable.onDestroy();
    } else if (stopped) {
      observable.onStop();
    } else {
      observable.onStart();
    }
  }

  /**
   * Dispatches the on destroy event to the observers and sticks around to propagate on add.
   */
  public void dispatchDestroy() {
    destroyed = true;
    for (LifecycleListener observer : CollectionUtil.snapshot(observers)) {
      observer.onDestroy();
    }
  }

  /**
   * Dispatches the on stop event to the observers.
   */
  public void dispatchStop() {
    stopped = true;
    for (LifecycleListener observer : CollectionUtil.snapshot(observers)) {
      observer.onStop();
    }
  }

  /**
   * Dispatches the on start event to the observers.
   */
  public void dispatchStart() {
    // Clearing stopped before the loop means a listener added from inside onStart gets onStart
    // too. destroyed stays set.
    stopped = false;
    for (LifecycleListener observer : CollectionUtil.snapshot(observers)) {
      observer.onStart();
    }
  }

  /**
   * Deletes a listener from receiving state updates.
   *
   * @param observable The listener to remove.
   */
  @Override
  public void removeListener(LifecycleListener observable) {
    observers.remove(observable);
  }

  public static final class ClientConfig {
    private final Application application;
    private final Set<String> scopes;
    private final ComponentBuilder escaper;

    @InjectConstructor
    ClientConfig(
        Application application, Set<String> scopes, ComponentBuilder escaper) {
      this.application = application;
      this.scopes = scopes;
      this.escaper = escaper;
    }

    /**
     * A null authCallbacks is replaced by a DefaultModelFactory built from the same owner and
     * bundle.
     */
    public final ModelProvider.Factory create(ModelOwner idTokenListener,
        Bundle bundle, ModelProvider.Factory authCallbacks) {
      if (authCallbacks == null) {
        authCallbacks = new DefaultModelFactory(application, idTokenListener,
                bundle);
      }
      return new ComponentModelFactory(idTokenListener, bundle,
              scopes, authCallbacks, escaper);
    }
  }
}
