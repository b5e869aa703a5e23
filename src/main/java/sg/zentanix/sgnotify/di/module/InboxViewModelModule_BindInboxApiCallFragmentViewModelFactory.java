/*
 * Produces the ViewModelEntry for the inbox API-call fragment view model. Each get() takes an
 * InboxApiCallFragmentViewModel.Factory from factoryProvider and asks the stored module to wrap it
 * in an entry. A null entry is rejected with a NullPointerException. The entry is returned as
 * Object to match the overridden get().
 */
package sg.zentanix.sgnotify.di.module;

import common.ViewModelBase;
import common.ViewModelEntry;
import o.aOv;
import o.aPd;

import sg.zentanix.sgnotify.viewModel.InboxApiCallFragmentViewModel;

public final class InboxViewModelModule_BindInboxApiCallFragmentViewModelFactory implements aOv {
  /**
   * Module instance fixed at construction. Its bind method does the wrapping, so any state it
   * holds is shared across calls.
   */
  private final InboxViewModelModule module;

  private final aPd<InboxApiCallFragmentViewModel.Factory> factoryProvider;

  private InboxViewModelModule_BindInboxApiCallFragmentViewModelFactory(InboxViewModelModule module,
      aPd<InboxApiCallFragmentViewModel.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public final Object get() {
    ViewModelEntry<ViewModelBase> entry = module.bindInboxApiCallFragmentFactory(factoryProvider.get());
    // The null check runs on every call, so a module that returns null fails immediately rather
    // than later.
    if (entry == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return entry;
  }

  public static InboxViewModelModule_BindInboxApiCallFragmentViewModelFactory create(
      InboxViewModelModule module,
      aPd<InboxApiCallFragmentViewModel.Factory> factoryProvider) {
    return new InboxViewModelModule_BindInboxApiCallFragmentViewModelFactory(module, factoryProvider);
  }
}
