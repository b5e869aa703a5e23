/*
 * Fills a PushyBroadcastReceiver's injected members with objects taken from two dependency
 * providers, one core and one push-specific. Callers get a Builder from builder(), supply a
 * Context and both providers, then call build(). The finished component keeps only the two
 * providers and asks them for fresh values on each inject call. Receivers must be injected after
 * build() has returned.
 */
package sg.zentanix.push.di;

import android.content.Context;

import java.util.Objects;

import common.ComponentPreconditions;
import common.CoreModuleDependencies;
import common.PushModuleDependencies;

import sg.zentanix.push.broadcastreceiver.PushyBroadcastReceiver;
import sg.zentanix.push.broadcastreceiver.PushyBroadcastReceiver_MembersInjector;

public final class DaggerPushyPushNotificationComponent implements PushyPushNotificationComponent {
  private final CoreModuleDependencies coreModuleDependencies;

  private final PushModuleDependencies pushNotificationModuleDependencies;

  private DaggerPushyPushNotificationComponent(
      CoreModuleDependencies coreModuleDependenciesParam,
      PushModuleDependencies pushNotificationModuleDependenciesParam) {
    this.pushNotificationModuleDependencies = pushNotificationModuleDependenciesParam;
    this.coreModuleDependencies = coreModuleDependenciesParam;
  }

  public static PushyPushNotificationComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PushyBroadcastReceiver instance) {
    injectPushyBroadcastReceiver(instance);
  }

  /**
   * Each provider method is called anew per injection, so the receiver gets whatever the providers
   * return at that moment. Five values go through Objects.requireNonNull and fail with a
   * NullPointerException carrying the shown message if null; receiverTarget is handed over as
   * returned.
   */
  private PushyBroadcastReceiver injectPushyBroadcastReceiver(PushyBroadcastReceiver instance) {
    // Setters are called in a fixed order: messages, delegate, database, preferences, target,
    // receiverTarget; if one throws, the ones after it are not applied.
    PushyBroadcastReceiver_MembersInjector.injectMessages(
        instance, Objects.requireNonNull(pushNotificationModuleDependencies.messages(), "Cannot return null from a non-@Nullable component method"));
        PushyBroadcastReceiver_MembersInjector.injectDelegate(instance, Objects.requireNonNull(coreModuleDependencies.delegate(), "Cannot return null from a non-@Nullable component method"));
        PushyBroadcastReceiver_MembersInjector.injectDatabase(instance, Objects.requireNonNull(pushNotificationModuleDependencies.database(), "Cannot return null from a non-@Nullable component method"));
        PushyBroadcastReceiver_MembersInjector.injectPreferences(instance, Objects.requireNonNull(coreModuleDependencies.preferences(), "Cannot return null from a non-@Nullable component method"));
        PushyBroadcastReceiver_MembersInjector.injectTarget(instance, Objects.requireNonNull(coreModuleDependencies.target(), "Cannot return null from a non-@Nullable component method"));
        PushyBroadcastReceiver_MembersInjector.injectReceiverTarget(instance, pushNotificationModuleDependencies.receiverTarget());
    return instance;
  }

  /**
   * Collects the three inputs through chained setters; each setter rejects null at once via
   * Objects.requireNonNull, and calling a setter again replaces the earlier value.
   */
  static final class Builder implements PushyPushNotificationComponent.Builder {
    private Context context;

    private CoreModuleDependencies coreModuleDependencies;

    private PushModuleDependencies pushNotificationModuleDependencies;

    private Builder() {
    }

    @Override
    public PushyPushNotificationComponent build() {
      // All three inputs go through the requirement check before the component is constructed, so
      // a Builder missing a setter call is stopped here. The Context is checked but not passed to
      // the component.
      ComponentPreconditions.Checks.checkBuilderRequirement(context, Context.class);
      ComponentPreconditions.Checks.checkBuilderRequirement(coreModuleDependencies, CoreModuleDependencies.class);
      ComponentPreconditions.Checks.checkBuilderRequirement(pushNotificationModuleDependencies, PushModuleDependencies.class);
      // Argument order matches the private constructor, core providers first, push providers
      // second.
      return new DaggerPushyPushNotificationComponent(coreModuleDependencies, pushNotificationModuleDependencies);
    }

    @Override
    public PushyPushNotificationComponent.Builder context(Context context) {
      this.context = Objects.requireNonNull(context);
      return this;
    }

    @Override
    public PushyPushNotificationComponent.Builder coreModuleDependencies(CoreModuleDependencies coreModuleDependencies) {
      this.coreModuleDependencies = Objects.requireNonNull(coreModuleDependencies);
      return this;
    }

    @Override
    public PushyPushNotificationComponent.Builder pushNotificationModuleDependencies(PushModuleDependencies pushNotificationModuleDependencies) {
      this.pushNotificationModuleDependencies = Objects.requireNonNull(pushNotificationModuleDependencies);
      return this;
    }
  }
}
