/*
 * Supplies the ViewModelEntry for the inbox search fragment view model. Each get() obtains an
 * InboxSearchFragmentViewModel.Factory from factoryProvider and asks the stored module to bind it
 * into an entry. A null entry is rejected with a NullPointerException. The result is typed as
 * Object to satisfy the overridden signature.
 */
package sg.zentanix.sgnotify.di.module;

import common.ViewModelBase;
import common.ViewModelEntry;
import o.aOv;
import o.aPd;

import sg.zentanix.sgnotify.viewModel.InboxSearchFragmentViewModel;

public final class InboxViewModelModule_BindInboxSearchFragmentViewModelFactory implements aOv {
  private final InboxViewModelModule module;

  /**
   * Queried anew on every get(). No value is kept between calls.
   */
  private final aPd<InboxSearchFragmentViewModel.Factory> factoryProvider;

  private InboxViewModelModule_BindInboxSearchFragmentViewModelFactory(InboxViewModelModule module,
      aPd<InboxSearchFragmentViewModel.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public final Object get() {
    ViewModelEntry<ViewModelBase> entry = module.bindInboxSearchFragmentFactory(factoryProvider.get());
    if (entry == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return entry;
  }

  /**
   * The only construction path, because the constructor is private.
   */
  public static InboxViewModelModule_BindInboxSearchFragmentViewModelFactory create(
      InboxViewModelModule module,
      aPd<InboxSearchFragmentViewModel.Factory> factoryProvider) {
    return new InboxViewModelModule_BindInboxSearchFragmentViewModelFactory(module, factoryProvider);
  }
}
