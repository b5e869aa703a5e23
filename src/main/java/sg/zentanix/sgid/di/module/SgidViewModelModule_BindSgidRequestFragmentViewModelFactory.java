/*
 * Factory that produces the view model bound for the SGID request fragment. create stores a module
 * and a provider. Each get asks the provider for a SgidRequestFragmentViewModel, passes it to the
 * module's bindViewModel, and returns the result as an Hg. If bindViewModel returns null, get
 * throws NullPointerException.
 */
package sg.zentanix.sgid.di.module;

import dagger.internal.Factory;
import javax.inject.Provider;
import o.Hg;

import sg.zentanix.sgid.viewModel.SgidRequestFragmentViewModel;

public final class SgidViewModelModule_BindSgidRequestFragmentViewModelFactory implements Factory {
    private final SgidViewModelModule module;
    private final Provider<SgidRequestFragmentViewModel> viewModelProvider;

    private SgidViewModelModule_BindSgidRequestFragmentViewModelFactory(SgidViewModelModule sgidViewModelModule, Provider<SgidRequestFragmentViewModel> provider) {
        this.module = sgidViewModelModule;
        this.viewModelProvider = provider;
    }

    public static SgidViewModelModule_BindSgidRequestFragmentViewModelFactory create(SgidViewModelModule sgidViewModelModule, Provider<SgidRequestFragmentViewModel> provider) {
        return new SgidViewModelModule_BindSgidRequestFragmentViewModelFactory(sgidViewModelModule, provider);
    }

    @Override
    public final Object get() {
        // Nothing is kept between calls, so every get asks the provider again and calls
        // bindViewModel again.
        Hg viewModel = this.module.bindViewModel(this.viewModelProvider.get());
        if (viewModel == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return viewModel;
    }
}
