/*
 * Yields the ViewModelEntry for the inbox fragment view model. On each get(), the stored module's
 * bindInboxFragmentFactory wraps a fresh lookup from factoryProvider. A null entry raises a
 * NullPointerException instead of being returned.
 */
package sg.zentanix.sgnotify.di.module;

import common.ViewModelBase;
import common.ViewModelEntry;
import o.aOv;
import o.aPd;

import sg.zentanix.sgnotify.viewModel.InboxFragmentViewModel;

public final class InboxViewModelModule_BindInboxFragmentViewModelFactory implements aOv {
  private final InboxViewModelModule module;

  /**
   * Read on every get(). Nothing is cached here, so each call asks the provider again.
   */
  private final aPd<InboxFragmentViewModel.Factory> factoryProvider;

  private InboxViewModelModule_BindInboxFragmentViewModelFactory(InboxViewModelModule module,
      aPd<InboxFragmentViewModel.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public final Object get() {
    ViewModelEntry<ViewModelBase> entry = module.bindInboxFragmentFactory(factoryProvider.get());
    if (entry == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return entry;
  }

  /**
   * The private constructor leaves this static method as the only way to create an instance.
   */
  public static InboxViewModelModule_BindInboxFragmentViewModelFactory create(
      InboxViewModelModule module,
      aPd<InboxFragmentViewModel.Factory> factoryProvider) {
    return new InboxViewModelModule_BindInboxFragmentViewModelFactory(module, factoryProvider);
  }
}
