package sg.zentanix.sgid.di.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Objects;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import o.FeatureDependencies;
import o.ViewModelFactory;
import okhttp3.OkHttpClient;

import sg.zentanix.sgid.activity.SgidRequestActivity;
import sg.zentanix.sgid.activity.SgidRequestActivity_MembersInjector;
import sg.zentanix.sgid.di.module.SgidNetworkModule;
import sg.zentanix.sgid.di.module.SgidViewModelModule;
import sg.zentanix.sgid.fragment.SgidRequestAuthorisationFragment;
import sg.zentanix.sgid.fragment.SgidRequestAuthorisationFragment_MembersInjector;
import sg.zentanix.sgid.fragment.SgidRequestSendingFragment;
import sg.zentanix.sgid.fragment.SgidRequestSendingFragment_MembersInjector;
import sg.zentanix.sgid.fragment.SgidRequestSuccessFragment;
import sg.zentanix.sgid.fragment.SgidRequestSuccessFragment_MembersInjector;
import sg.zentanix.sgid.fragment.SgidResetFragment;
import sg.zentanix.sgid.fragment.SgidResetFragment_MembersInjector;
import sg.zentanix.sgid.fragment.SgidTermsAndConditionsFragment;
import sg.zentanix.sgid.fragment.SgidTermsAndConditionsFragment_MembersInjector;
import sg.zentanix.sgid.service.MyInfoRetrofitService;
import sg.zentanix.sgid.service.SgidRegistrationRetrofitService;
import sg.zentanix.sgid.service.SgidTransactionRetrofitService;
import sg.zentanix.sgid.viewModel.SgidRequestFragmentViewModel;
import sg.zentanix.sgid.viewModel.SgidRequestFragmentViewModel_Factory;

/**
 * The module's graph: the three Retrofit services (one each, made on first use from the app's base
 * client), the request view model's factory, and the injection of the module's screens from the
 * app's dependencies.
 */
public final class DaggerSgidComponent implements SgidComponent {
    private final FeatureDependencies featureDependencies;
    private final Provider<SgidTransactionRetrofitService> transactionServiceProvider;
    private final Provider<SgidRegistrationRetrofitService> registrationServiceProvider;
    private final Provider<MyInfoRetrofitService> myInfoServiceProvider;
    private final Provider<ViewModel> requestViewModelProvider;

    private DaggerSgidComponent(FeatureDependencies featureDependencies) {
        this.featureDependencies = featureDependencies;
        Provider<OkHttpClient> baseClient = featureDependencies::baseOkHttpClient;
        this.transactionServiceProvider = DoubleCheck.provider(() -> SgidNetworkModule.INSTANCE.transactionService(
                SgidNetworkModule.INSTANCE.transactionRetrofit(baseClient.get())));
        this.registrationServiceProvider = DoubleCheck.provider(() -> SgidNetworkModule.INSTANCE.registrationService(
                SgidNetworkModule.INSTANCE.registrationRetrofit(baseClient.get())));
        this.myInfoServiceProvider = DoubleCheck.provider(() -> SgidNetworkModule.INSTANCE.myInfoService(
                SgidNetworkModule.INSTANCE.myInfoRetrofit(baseClient.get(), featureDependencies.requestAssertionInterceptor())));
        SgidRequestFragmentViewModel_Factory viewModelFactory = SgidRequestFragmentViewModel_Factory.create(
                featureDependencies::app, myInfoServiceProvider, transactionServiceProvider, registrationServiceProvider,
                featureDependencies::analytics, featureDependencies::networkState);
        SgidViewModelModule viewModelModule = new SgidViewModelModule();
        this.requestViewModelProvider = () -> viewModelModule.bindViewModel(viewModelFactory.get());
    }

    public static SgidComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(Collections.singletonMap(SgidRequestFragmentViewModel.class, requestViewModelProvider));
    }

    @Override
    public void injectResetFragment(SgidResetFragment fragment) {
        SgidResetFragment_MembersInjector.injectApp(fragment, featureDependencies.app());
    }

    @Override
    public void injectRequestSendingFragment(SgidRequestSendingFragment fragment) {
        SgidRequestSendingFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
    }

    @Override
    public void injectRequestAuthorisationFragment(SgidRequestAuthorisationFragment fragment) {
        SgidRequestAuthorisationFragment_MembersInjector.injectAnalytics(fragment, featureDependencies.analytics());
    }

    @Override
    public void injectRequestSuccessFragment(SgidRequestSuccessFragment fragment) {
        SgidRequestSuccessFragment_MembersInjector.injectAnalytics(fragment, featureDependencies.analytics());
    }

    @Override
    public void injectTermsAndConditionsFragment(SgidTermsAndConditionsFragment fragment) {
        SgidTermsAndConditionsFragment_MembersInjector.injectAnalytics(fragment, featureDependencies.analytics());
    }

    @Override
    public void injectRequestActivity(SgidRequestActivity activity) {
        featureDependencies.injectBaseActivity(activity);
        SgidRequestActivity_MembersInjector.injectAnalytics(activity, featureDependencies.analytics());
    }

    static final class Builder implements SgidComponent.Builder {
        private Context context;
        private FeatureDependencies featureDependencies;

        @Override
        public SgidComponent.Builder context(Context context) {
            this.context = Objects.requireNonNull(context);
            return this;
        }

        @Override
        public SgidComponent.Builder module(FeatureDependencies module) {
            this.featureDependencies = Objects.requireNonNull(module);
            return this;
        }

        @Override
        public SgidComponent build() {
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(featureDependencies, FeatureDependencies.class);
            return new DaggerSgidComponent(featureDependencies);
        }
    }
}
