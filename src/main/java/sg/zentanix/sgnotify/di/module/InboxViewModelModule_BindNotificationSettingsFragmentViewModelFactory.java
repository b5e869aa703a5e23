/*
 * Returns the ViewModelEntry for the notification settings fragment view model. Each get() fetches
 * a NotificationSettingsFragmentViewModel.Factory from factoryProvider and passes it to the
 * module's bindNotificationSettingsFragmentFactory. It throws a NullPointerException when that
 * call yields null, so a non-null Object is the only normal result.
 */
package sg.zentanix.sgnotify.di.module;

import common.ViewModelBase;
import common.ViewModelEntry;
import o.aOv;
import o.aPd;

import sg.zentanix.sgnotify.viewModel.NotificationSettingsFragmentViewModel;

public final class InboxViewModelModule_BindNotificationSettingsFragmentViewModelFactory implements aOv {
  /**
   * Module held for the factory's lifetime. The same instance performs the binding on every get().
   */
  private final InboxViewModelModule module;

  private final aPd<NotificationSettingsFragmentViewModel.Factory> factoryProvider;

  private InboxViewModelModule_BindNotificationSettingsFragmentViewModelFactory(
      InboxViewModelModule module,
      aPd<NotificationSettingsFragmentViewModel.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public final Object get() {
    ViewModelEntry<ViewModelBase> entry = module.bindNotificationSettingsFragmentFactory(factoryProvider.get());
    // Guards the rule that a binding not marked @Nullable must never produce null for its
    // consumers.
    if (entry == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return entry;
  }

  /**
   * The constructor is private, so callers must use this static method to build an instance.
   */
  public static InboxViewModelModule_BindNotificationSettingsFragmentViewModelFactory create(
      InboxViewModelModule module,
      aPd<NotificationSettingsFragmentViewModel.Factory> factoryProvider) {
    return new InboxViewModelModule_BindNotificationSettingsFragmentViewModelFactory(module, factoryProvider);
  }
}
