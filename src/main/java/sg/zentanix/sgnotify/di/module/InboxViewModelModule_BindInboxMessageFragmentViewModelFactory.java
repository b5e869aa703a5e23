/*
 * Builds the ViewModelEntry for the inbox message fragment view model. Each get() pulls an
 * InboxMessageFragmentViewModel.Factory from factoryProvider and hands it to the module's
 * bindInboxMessageFragmentFactory. The method throws NullPointerException if the module returns
 * null, so callers receive either an entry or an exception.
 */
package sg.zentanix.sgnotify.di.module;

import common.ViewModelBase;
import common.ViewModelEntry;
import o.aOv;
import o.aPd;

import sg.zentanix.sgnotify.viewModel.InboxMessageFragmentViewModel;

public final class InboxViewModelModule_BindInboxMessageFragmentViewModelFactory implements aOv {
  private final InboxViewModelModule module;

  /**
   * Source of the view model Factory. It is asked once per get() call, so this factory holds no
   * copy of it.
   */
  private final aPd<InboxMessageFragmentViewModel.Factory> factoryProvider;

  private InboxViewModelModule_BindInboxMessageFragmentViewModelFactory(
      InboxViewModelModule module,
      aPd<InboxMessageFragmentViewModel.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public final Object get() {
    ViewModelEntry<ViewModelBase> entry = module.bindInboxMessageFragmentFactory(factoryProvider.get());
    // A null entry from a binding not marked @Nullable is treated as an error, not passed on.
    if (entry == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return entry;
  }

  public static InboxViewModelModule_BindInboxMessageFragmentViewModelFactory create(
      InboxViewModelModule module,
      aPd<InboxMessageFragmentViewModel.Factory> factoryProvider) {
    return new InboxViewModelModule_BindInboxMessageFragmentViewModelFactory(module, factoryProvider);
  }
}
