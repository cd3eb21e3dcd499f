/*
 * Builds and connects the application's object graph. A root component is built once from the
 * application context. It creates child components for retained activity state, activities,
 * fragments, views, ViewModels and services, and each child keeps references to its ancestors so
 * it can reach their bindings. A binding is served either by a private helper that builds a fresh
 * object on every call, or by a SwitchingProvider that picks a constructor by integer id; wrapping
 * a SwitchingProvider in DoubleCheck or SingleCheck makes it one instance per component. Requests
 * start at an inject method or a ViewModel map entry and pull a chain of repositories, network
 * clients and database objects through these helpers. The root must be built first, and each child
 * is made through a builder obtained from its parent.
 */
package com.dalneria.casino;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dalneria.analytics.AnalyticsController;

import com.dalneria.analytics.AnalyticsBackend;

import com.dalneria.analytics.AppEventsAnalytics;
import com.dalneria.analytics.AppStartAnalytics;
import com.dalneria.analytics.BiometricAnalytics;
import com.dalneria.analytics.ErrorAnalytics;
import com.dalneria.analytics.GeoComplyAnalytics;
import com.dalneria.analytics.JurisdictionAnalytics;
import com.dalneria.analytics.MainAnalytics;
import com.dalneria.analytics.SideMenuAnalytics;
import com.dalneria.analytics.SingleAppAnalytics;
import com.dalneria.analytics.SocialMediaAnalytics;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import com.dalneria.cages.data.AssetReader;

import com.dalneria.cages.domain.CageRepository;

import com.dalneria.cages.domain.FetchCagesUseCase;

import coil.ImageLoader;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import com.dalneria.cages.cache.DataCacheModule2;

import app.config.ConfigurationRepositoryImpl;

import com.dalneria.cages.data.ConfigurationDataSource;

import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;

import com.dalneria.cages.data.ValueConverter;

import dagger.hilt.android.internal.Contexts;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.FirebaseDatabase;
import com.dalneria.buildconfig.BuildConfigProvider;
import com.dalneria.casino.databinding.FragmentHomeBinding;
import com.dalneria.component.BonusButton;
import com.dalneria.component.BonusButton_MembersInjector;
import com.dalneria.component.CashierButton;
import com.dalneria.component.CashierButton_MembersInjector;
import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.configuration.FirebaseConfiguration;
import com.dalneria.configuration.FirebaseConfigurationDataSource;
import com.dalneria.configuration.LocalConfigurationDataSource;
import com.dalneria.crash.MonitoringAttributeManager;
import com.dalneria.data.account.service.AccountServiceFactoryImpl;
import com.dalneria.data.configuration.repository.ConfigurationServiceFactoryImpl;
import com.dalneria.data.repository.NotificationsRepositoryImpl;
import com.dalneria.data.repository.PrefillParamsRepositoryImpl;
import com.dalneria.data.repository.UiCommandsRepositoryImpl;
import com.dalneria.data.session.repository.SessionServiceFactoryImpl;
import com.dalneria.database.AppDatabase;
import com.dalneria.database.dao.GeoComplyTechnicalErrorDao;
import com.dalneria.database.dao.PortalLogsDao;
import com.dalneria.database.dao.StringResourceDao;
import com.dalneria.database.di.DbModule;
import com.dalneria.database.di.DbModule_ProvideAppDatabaseFactory;
import com.dalneria.database.di.DbModule_ProvideGeoComplyTechnicalErrorDaoFactory;
import com.dalneria.database.di.DbModule_ProvidePortalLogsDaoFactory;
import com.dalneria.database.di.DbModule_ProvideStringResourceDaoFactory;
import com.dalneria.dev_settings.DevSettingsActivity;
import com.dalneria.dev_settings.DevSettingsViewModel;
import com.dalneria.dev_settings.DevSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalneria.dev_settings.config.ConfigDetailsActivity;
import com.dalneria.dev_settings.config.ConfigDetailsActivity_MembersInjector;
import com.dalneria.dev_settings.config.ConfigDetailsViewModel;
import com.dalneria.dev_settings.config.ConfigDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalneria.dev_settings.notification.SendNotificationActivity;
import com.dalneria.dev_settings.notification.SendNotificationViewModel;
import com.dalneria.dev_settings.notification.SendNotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalneria.dev_settings.script.EvaluateScriptActivity;
import com.dalneria.dev_settings.script.EvaluateScriptActivity_MembersInjector;
import com.dalneria.di.AppModule;
import com.dalneria.di.AppModule_ProvideAppBrandFactory;
import com.dalneria.di.CoilModule;
import com.dalneria.di.CoilModule_ProvideCoilLoaderFactory;
import com.dalneria.di.FirebaseModule;
import com.dalneria.di.FirebaseModule_ProvideFirebaseAppFactory;
import com.dalneria.di.FirebaseModule_ProvideFirebaseDatabaseFactory;
import com.dalneria.di.FirebaseModule_ProvideFirebaseOptionsFactory;
import com.dalneria.di.NetworkModule;
import com.dalneria.di.NetworkModule_ProvideCoroutineCallAdapterFactoryFactory;
import com.dalneria.di.NetworkModule_ProvideHttpClientFactory;
import com.dalneria.di.NetworkModule_ProvideMoshiConverterFactoryFactory;
import com.dalneria.di.NetworkModule_ProvideMoshiFactory;
import com.dalneria.di.NetworkModule_ProvideRxJava3CallAdapterFactoryFactory;
import com.dalneria.di.NetworkModule_ProvideScalarsConverterFactoryFactory;
import com.dalneria.di.UtilsModule;
import com.dalneria.di.UtilsModule_ProvideAppDeviceProviderFactory;
import com.dalneria.di.UtilsModule_ProvideCustomImageHelperFactory;
import com.dalneria.di.UtilsModule_ProvideLoggerFactory;
import com.dalneria.di.UtilsModule_ProvideStringUtilsFactory;
import com.dalneria.domain.appdeviceprovider.AppDeviceProvider;
import com.dalneria.domain.configuration.mapper.NavigationItemMapper;
import com.dalneria.domain.configuration.usecases.GetSystemUpdateUseCase;
import com.dalneria.domain.contracts.NotificationsRepository;
import com.dalneria.domain.contracts.PrefillParamsRepository;
import com.dalneria.domain.contracts.UiCommandsRepository;
import com.dalneria.domain.prefill.ClearPrefillParamsUseCase;
import com.dalneria.domain.prefill.InjectPrefillParamsUseCase;
import com.dalneria.domain.rsieventbus.HandleRSIEventUseCase;
import com.dalneria.domain.usecases.GetNotificationToDisplayUseCase;
import com.dalneria.domain.usecases.GetUiCommandUseCase;
import com.dalneria.domain.usecases.LoadImageUseCase;
import com.dalneria.domain.usecases.RemoveShownNotificationUseCase;
import com.dalneria.domain.usecases.SaveImageIntoDirUseCase;
import com.dalneria.domain.usecases.SendAppEventUseCase;
import com.dalneria.domain.usecases.SendUiCommandUseCase;
import com.dalneria.domain.utils.StringUtils;
import com.dalneria.error.UnauthorisedInterceptor;
import com.dalneria.error.presentation.ErrorFragment;
import com.dalneria.error.presentation.ErrorFragment_MembersInjector;
import com.dalneria.error.presentation.ErrorViewModel;
import com.dalneria.error.presentation.ErrorViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalneria.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dalneria.handler.WebViewHandler;
import com.dalneria.handler.listeners.WebViewListener;
import com.dalneria.intent.IntentHandlerImpl;
import com.dalneria.logging.data.LoggerRepositoryImpl;
import com.dalneria.logging.domain.Logger;
import com.dalneria.logging.domain.contracts.LoggerRepository;
import com.dalneria.logging.domain.usecases.GetExcludedLogTagsUseCase;
import com.dalneria.logging.domain.usecases.GetLogsFileToShareUseCase;
import com.dalneria.logging.domain.usecases.GetLogsToShowUseCase;
import com.dalneria.logging.domain.usecases.SetExcludedLogTagsUseCase;
import com.dalneria.logging.presentation.LogActivity;
import com.dalneria.logging.presentation.LogActivity_MembersInjector;
import com.dalneria.logging.presentation.LogViewModel;
import com.dalneria.logging.presentation.LogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalneria.logging.presentation.filter.LogFilterDialogFragment;
import com.dalneria.logging.presentation.filter.LogFilterDialogFragment_MembersInjector;
import com.dalneria.logging.presentation.filter.LogFilterViewModel;
import com.dalneria.logging.presentation.filter.LogFilterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalneria.navigation.datasource.local.NavigationItemsLocalDataSource;
import com.dalneria.navigation.datasource.remote.NavigationItemRemoteDataSource;
import com.dalneria.navigation.repository.NavigationRepository;
import com.dalneria.navigation.service.ConfigurationServiceFactoryCoroutineImpl;
import com.dalneria.navigation.usecases.ClearNavigationItemsCacheUseCase;
import com.dalneria.navigation.usecases.GetNavigationItemsUseCase;
import com.dalneria.network.api.GeolocationServiceFactory;
import com.dalneria.network.api.MitekServiceFactory;
import com.dalneria.network.connection.ConnectionChecker;
import com.dalneria.network.connection.ConnectionInterceptor;
import com.dalneria.network.interceptors.LoggingInterceptor;
import com.dalneria.network.retrofit.BasicAuthenticator;
import com.dalneria.network.retrofit.CloudflareInterceptor;
import com.dalneria.network.retrofit.RetrofitHelper;
import com.dalneria.network.state.SingleCallbackConnectionStateTracker;
import com.dalneria.persistent.BiometricDataStorage;
import com.dalneria.portallogs.data.repository.PortalLogsServiceFactoryImpl;
import com.dalneria.portallogs.domain.usecases.CheckPortalLogsUseCase;
import com.dalneria.portallogs.domain.usecases.SaveLogsToDBUseCase;
import com.dalneria.portallogs.domain.usecases.SendLogsToThePortalUseCase;
import com.dalneria.portallogs.domain.usecases.UpdateDBLogsCageUseCase;
import com.dalneria.portallogs.worker.LogsDelegateWorkerFactory;
import com.dalneria.presentation.common.WebBottomSheetViewModel;
import com.dalneria.presentation.common.WebBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalneria.presentation.common.WebViewBottomSheet;
import com.dalneria.presentation.drawermenu.DrawerMenuRecyclerViewAdapter;
import com.dalneria.repository.GeoComplyLicenseRepository;
import com.dalneria.security.authentication.Authenticator;
import com.dalneria.security.biometrics.BiometricProvider;
import com.dalneria.security.cryptography.CryptographyManagerImpl;
import com.dalneria.selectcage.domain.GetCageCodeUseCase;
import com.dalneria.selectcage.domain.GetConfigurationUseCase;
import com.dalneria.selectcage.domain.UpdateCageCodeUseCase;
import com.dalneria.selectcage.presentation.SelectCageActivity;
import com.dalneria.selectcage.presentation.SelectCageActivityViewModel;
import com.dalneria.selectcage.presentation.SelectCageActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalneria.selectcage.presentation.SelectCageActivity_MembersInjector;
import com.dalneria.selectcage.presentation.SelectCageFragment;
import com.dalneria.selectcage.presentation.SelectCageFragment_MembersInjector;
import com.dalneria.selectcage.presentation.SelectCageViewModel;
import com.dalneria.selectcage.presentation.SelectCageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dalneria.service.GeoComplyService;
import com.dalneria.service.GeoComplyService_MembersInjector;
import com.dalneria.stringresource.repository.StringResourceRepository;
import com.dalneria.technicalerror.repository.TechnicalErrorRepository;
import com.dalneria.utils.CustomImageUrlHelper;
import com.dalneria.verification.GarsavexBranding;
import com.dalneria.verification.VerificationWrapper;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

import com.dalneria.cages.cache.DataCacheModule;

import com.dalneria.buildconfig.BuildConfigFacade;

import javax.inject.Provider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import com.dalneria.data.storage.KeyValueStorageModule;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.MapBuilder;

import com.dalneria.cages.cache.InMemoryDataCache;
import com.dalneria.cages.cache.InMemoryDataCacheImpl;

import com.squareup.moshi.Moshi;

import retrofit2.converter.moshi.MoshiConverterFactory;

import okhttp3.OkHttpClient;

import com.dalneria.cages.data.ConfigParser;

import com.dalneria.cages.data.ConfigurationPersistentDataSource;

import com.dalneria.cages.data.PersistentConfigMapper;

import dagger.internal.Preconditions;

import com.dalneria.data.storage.EncryptedPrefsStorage;
import com.dalneria.data.storage.KeyValueStorage;
import com.dalneria.data.storage.SharedPrefsStorage;

import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import com.dalneria.cages.data.ConfigurationRemoteDataSource;

import com.dalneria.cages.data.RemoteConfigMapper;

import com.dalneria.cages.data.RepositoryConfigMapper;

import dagger.hilt.android.ActivityRetainedLifecycle;

import retrofit2.CallAdapter;

import retrofit2.converter.scalars.ScalarsConverterFactory;

import com.dalneria.domain.session.UserInfo;
import com.dalneria.domain.session.WebPageState;

import com.dalneria.data.session.UserSessionDataCacheImpl;
import com.dalneria.data.session.WebSessionStateDataCacheImpl;

import dagger.internal.SetBuilder;

import com.dalneria.cages.cache.TimeProvider;
import com.dalneria.cages.cache.TimeProviderImpl;

/**
 * Entry point for the application-wide component: callers start with builder(). The component
 * implementations are nested here so they can call each other's private helpers, as FragmentCImpl
 * does with activityCImpl.mainAnalytics() and singletonCImpl.analyticsController().
 */
public final class DaggerRushApplication_HiltComponents_SingletonC {
  private DaggerRushApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new Builder, and each build() makes a new SingletonCImpl with its own
   * DoubleCheck providers. Two built components therefore never share their singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Stores only the two modules the root keeps. The other module setters accept an instance just
   * to reject null and then drop it. Their bindings are reached through static factory methods
   * such as AppModule_ProvideAppBrandFactory.provideAppBrand() or
   * DbModule_ProvideAppDatabaseFactory.provideAppDatabase(context), which need no module object.
   */
  public static final class Builder {
    /**
     * Required: build() fails without it. Every Context, Application and Context-based object in
     * the graph is derived from it through
     * ApplicationContextModule_ProvideContextFactory.provideContext.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional: build() creates a default when none was set. It is passed to the UtilsModule
     * factories for the logger, string utils, device provider and custom image helper.
     */
    private UtilsModule utilsModule;

    private Builder() {
    }

    @Deprecated
    public Builder appModule(AppModule appModule) {
      Objects.requireNonNull(appModule);
      return this;
    }

    @Deprecated
    public Builder coilModule(CoilModule coilModule) {
      Objects.requireNonNull(coilModule);
      return this;
    }

    @Deprecated
    public Builder dbModule(DbModule dbModule) {
      Objects.requireNonNull(dbModule);
      return this;
    }

    @Deprecated
    public Builder firebaseModule(FirebaseModule firebaseModule) {
      Objects.requireNonNull(firebaseModule);
      return this;
    }

    /**
     * Stores the module. A null argument throws NullPointerException here, so the failure points
     * at the caller rather than at build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder dataCacheModule(DataCacheModule dataCacheModule) {
      Objects.requireNonNull(dataCacheModule);
      return this;
    }

    @Deprecated
    public Builder dataCacheModule(DataCacheModule2 dataCacheModule) {
      Objects.requireNonNull(dataCacheModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      Objects.requireNonNull(fragmentGetContextFixModule);
      return this;
    }

    @Deprecated
    public Builder keyValueStorageModule(KeyValueStorageModule keyValueStorageModule) {
      Objects.requireNonNull(keyValueStorageModule);
      return this;
    }

    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Objects.requireNonNull(networkModule);
      return this;
    }

    /**
     * Lets a caller supply its own UtilsModule. That instance then replaces the default for every
     * UtilsModule-backed binding.
     */
    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Objects.requireNonNull(utilsModule);
      return this;
    }

    /**
     * Throws IllegalStateException when applicationContextModule() was never called, then
     * substitutes a new UtilsModule if needed. The SingletonCImpl constructor only creates
     * providers. No repository, database or client is built until something first asks for it.
     */
    public RushApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      return new SingletonCImpl(applicationContextModule, utilsModule);
    }
  }

  /**
   * Builder for a view component attached to a fragment. It copies the full ancestor chain from
   * the FragmentCImpl that created it and needs only the View from the caller.
   */
  public static final class ViewWithFragmentCBuilder implements RushApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public RushApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view() was not called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for a view component tied directly to an activity, handed out by
   * ActivityCImpl.viewComponentBuilder(). The resulting ViewCImpl is what injects the custom
   * button views.
   */
  public static final class ViewCBuilder implements RushApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public RushApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder handed out by ActivityRetainedCImpl.activityComponentBuilder(). The Activity it
   * receives becomes ActivityCImpl.activity, which the fragment component's biometric helpers use.
   */
  public static final class ActivityCBuilder implements RushApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public RushApplication_HiltComponents.ActivityC build() {
      // Refuses to build without an Activity, because ActivityCImpl stores it for later biometric
      // construction.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for a fragment component. It is created by ActivityCImpl.fragmentComponentBuilder()
   * with that activity component as parent.
   */
  public static final class FragmentCBuilder implements RushApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public RushApplication_HiltComponents.FragmentC build() {
      // A missing Fragment throws IllegalStateException. The Fragment is passed to FragmentCImpl's
      // constructor and initialize().
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds one ViewModelCImpl per SavedStateHandle. It only carries singleton and retained
   * references, so ViewModels can reach root bindings but nothing that needs an Activity.
   */
  public static final class ViewModelCBuilder implements RushApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public RushApplication_HiltComponents.ViewModelC build() {
      // build() throws IllegalStateException until savedStateHandle() has been called.
      // ErrorViewModel receives this handle directly.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Needs no seed object. Each build() makes a new ActivityRetainedCImpl with its own lifecycle
   * provider, so retained state is never shared between two retained components.
   */
  public static final class ActivityRetainedCBuilder implements RushApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public RushApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builder for the service component, handed out by SingletonCImpl.serviceComponentBuilder().
   */
  public static final class ServiceCBuilder implements RushApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Objects.requireNonNull(service);
      return this;
    }

    @Override
    public RushApplication_HiltComponents.ServiceC build() {
      // Without a Service, build() throws IllegalStateException.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Has no bindings or inject methods of its own. It only carries references to the four ancestor
   * components for anything that asks it.
   */
  public static final class ViewWithFragmentCImpl extends RushApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Injects the two custom button views. Both receive the root's StringResourceRepository
   * singleton, so buttons, activities, fragments and the application all read strings through one
   * instance.
   */
  public static final class ViewCImpl extends RushApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * The public inject methods delegate to private ones that return the instance. The returned
     * value is discarded here.
     */
    @Override
    public void injectBonusButton(BonusButton button) {
      injectBonusButton2(button);
    }

    @Override
    public void injectCashierButton(CashierButton button) {
      injectCashierButton2(button);
    }

    @CanIgnoreReturnValue
    private BonusButton injectBonusButton2(BonusButton instance) {
      BonusButton_MembersInjector.injectStringResourceRepository(instance, singletonCImpl.stringResourceRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CashierButton injectCashierButton2(CashierButton instance) {
      CashierButton_MembersInjector.injectStringResourceRepository(instance, singletonCImpl.stringResourceRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Fragment-level component. It caches two factories per fragment component and otherwise builds
   * fresh repositories, analytics wrappers and biometric objects on every injection. Several of
   * these take the host Activity held by ActivityCImpl, so they are tied to that activity.
   */
  public static final class FragmentCImpl extends RushApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Wrapped in SingleCheck, so this fragment component reuses one factory object. The factory
     * still builds a new WebViewHandler on each create call.
     */
    private Provider<WebViewHandler.WebViewHandlerFactory> webViewHandlerFactoryProvider;

    /**
     * Same caching as the handler factory: one VerificationWrapperFactory per fragment component,
     * one new VerificationWrapper per create call.
     */
    private Provider<VerificationWrapper.VerificationWrapperFactory> verificationWrapperFactoryProvider;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;

      // Must run in the constructor before any inject method is called, because the inject methods
      // call get() on the providers it assigns.
      initialize(fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Fragment fragmentParam) {
      // Ids 0 and 1 select the two cases in the nested SwitchingProvider. Passing fragmentCImpl
      // lets the factories call this component's private helpers later. SingleCheck caches without
      // locking, which fits factories whose only state is component references.
      this.webViewHandlerFactoryProvider = SingleCheck.provider(new SwitchingProvider<WebViewHandler.WebViewHandlerFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.verificationWrapperFactoryProvider = SingleCheck.provider(new SwitchingProvider<VerificationWrapper.VerificationWrapperFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
    }

    @Override
    public void injectHomeFragment(HomeFragment fragment) {
      injectHomeFragment2(fragment);
    }

    @Override
    public void injectWebViewBottomSheet(WebViewBottomSheet sheet) {
    }

    @Override
    public void injectSelectCageFragment(SelectCageFragment fragment) {
      injectSelectCageFragment2(fragment);
    }

    @Override
    public void injectErrorFragment(ErrorFragment fragment) {
      injectErrorFragment2(fragment);
    }

    @Override
    public void injectLogFilterDialogFragment(LogFilterDialogFragment fragment) {
      injectLogFilterDialogFragment2(fragment);
    }

    /**
     * Each call returns a new builder carrying this fragment component as parent.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Fragments reuse the activity's factory logic. A fragment therefore sees the same ViewModel
     * key set and builds ViewModels through the same ViewModelCBuilder path as its activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Sets eighteen members. Moshi, the logger, both configuration-related singletons, the session
     * caches, the string repository and the connection tracker are the root's shared instances.
     * The adapter, analytics wrappers, repositories and authManager() graph are new for each
     * injection. Example: authManager() builds a BiometricManager, which calls biometricProvider()
     * directly and again inside authenticator(), so it holds a different BiometricProvider from
     * its Authenticator.
     */
    @CanIgnoreReturnValue
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectDrawerMenuAdapter(instance, new DrawerMenuRecyclerViewAdapter());
      // mainAnalytics() lives on ActivityCImpl and appEventsAnalytics() on the root, but both are
      // unscoped. Each call still wraps a newly built AnalyticsController.
      HomeFragment_MembersInjector.injectMainAnalytics(instance, activityCImpl.mainAnalytics());
      HomeFragment_MembersInjector.injectAppEventsAnalytics(instance, singletonCImpl.appEventsAnalytics());
      HomeFragment_MembersInjector.injectSideMenuAnalytics(instance, sideMenuAnalytics());
      HomeFragment_MembersInjector.injectMoshi(instance, singletonCImpl.provideMoshiProvider.get());
      HomeFragment_MembersInjector.injectGeoComplyLicenseRepository(instance, geoComplyLicenseRepository());
      HomeFragment_MembersInjector.injectTechnicalErrorRepository(instance, technicalErrorRepository());
      HomeFragment_MembersInjector.injectStringResourceRepository(instance, singletonCImpl.stringResourceRepositoryProvider.get());
      HomeFragment_MembersInjector.injectMitekServiceFactory(instance, mitekServiceFactory());
      HomeFragment_MembersInjector.injectAuthManager(instance, authManager());
      // get() returns the same SingleCheck-cached factory for every injection through this
      // fragment component.
      HomeFragment_MembersInjector.injectWebViewHandlerFactory(instance, webViewHandlerFactoryProvider.get());
      HomeFragment_MembersInjector.injectConnectionStateTracker(instance, singletonCImpl.singleCallbackConnectionStateTrackerProvider.get());
      HomeFragment_MembersInjector.injectConfigurationRepository(instance, singletonCImpl.configurationRepositoryProvider.get());
      HomeFragment_MembersInjector.injectLogger(instance, singletonCImpl.provideLoggerProvider.get());
      HomeFragment_MembersInjector.injectUserInfo(instance, singletonCImpl.bindUserInfoDataCacheProvider.get());
      HomeFragment_MembersInjector.injectWebPageState(instance, singletonCImpl.bindWebSessionDataCacheProvider.get());
      HomeFragment_MembersInjector.injectAppBrand(instance, AppModule_ProvideAppBrandFactory.provideAppBrand());
      HomeFragment_MembersInjector.injectVerificationWrapperFactory(instance, verificationWrapperFactoryProvider.get());
      return instance;
    }

    /**
     * Passes a new SendUiCommandUseCase built on the singleton UI-commands repository. Commands
     * sent from this fragment therefore go to the same repository the ViewModels read through
     * GetUiCommandUseCase.
     */
    @CanIgnoreReturnValue
    private SelectCageFragment injectSelectCageFragment2(SelectCageFragment instance) {
      SelectCageFragment_MembersInjector.injectStringResourceRepository(instance, singletonCImpl.stringResourceRepositoryProvider.get());
      SelectCageFragment_MembersInjector.injectSendUiCommandUseCase(instance, sendUiCommandUseCase());
      SelectCageFragment_MembersInjector.injectAppBrand(instance, AppModule_ProvideAppBrandFactory.provideAppBrand());
      return instance;
    }

    @CanIgnoreReturnValue
    private ErrorFragment injectErrorFragment2(ErrorFragment instance) {
      ErrorFragment_MembersInjector.injectAppBrand(instance, AppModule_ProvideAppBrandFactory.provideAppBrand());
      return instance;
    }

    @CanIgnoreReturnValue
    private LogFilterDialogFragment injectLogFilterDialogFragment2(LogFilterDialogFragment instance) {
      LogFilterDialogFragment_MembersInjector.injectAppBrand(instance, AppModule_ProvideAppBrandFactory.provideAppBrand());
      return instance;
    }

    /**
     * Like every analytics helper in this file, wraps a freshly built AnalyticsController, because
     * analyticsController() does no caching.
     */
    private SideMenuAnalytics sideMenuAnalytics() {
      return new SideMenuAnalytics(singletonCImpl.analyticsController());
    }

    /**
     * Builds its own GeolocationServiceFactory. The TechnicalErrorRepository and
     * GeoComplyLicenseRepository injected into HomeFragment therefore hold two different factory
     * instances, while the DAO and user-info cache they receive are root singletons.
     */
    private TechnicalErrorRepository technicalErrorRepository() {
      return new TechnicalErrorRepository(geolocationServiceFactory(), singletonCImpl.provideGeoComplyTechnicalErrorDaoProvider.get(), singletonCImpl.bindUserInfoDataCacheProvider.get());
    }

    /**
     * New on every call. It shares the root's RetrofitHelperFactory and ConfigurationRepository
     * singletons, so only the wrapper object differs between instances.
     */
    private GeolocationServiceFactory geolocationServiceFactory() {
      return new GeolocationServiceFactory(singletonCImpl.retrofitHelperFactoryProvider.get(), singletonCImpl.configurationRepositoryProvider.get());
    }

    private GeoComplyLicenseRepository geoComplyLicenseRepository() {
      return new GeoComplyLicenseRepository(geolocationServiceFactory(), singletonCImpl.bindUserInfoDataCacheProvider.get());
    }

    /**
     * Built like geolocationServiceFactory(): a new wrapper around the singleton
     * RetrofitHelperFactory and ConfigurationRepository.
     */
    private MitekServiceFactory mitekServiceFactory() {
      return new MitekServiceFactory(singletonCImpl.retrofitHelperFactoryProvider.get(), singletonCImpl.configurationRepositoryProvider.get());
    }

    private AppStartAnalytics appStartAnalytics() {
      return new AppStartAnalytics(singletonCImpl.analyticsController());
    }

    /**
     * Receives the encrypted KeyValueStorage (root provider id 22), while biometricDataStorage()
     * receives the plain SharedPrefsStorage (id 6). Both fields have the same type, so only the
     * field name decides which store is injected.
     */
    private Authenticator authenticator() {
      return new Authenticator(singletonCImpl.provideMoshiProvider.get(), biometricProvider(), activityCImpl.cryptographyManagerImpl(), singletonCImpl.provideEncryptedSharedPrefsProvider.get());
    }

    private BiometricDataStorage biometricDataStorage() {
      return new BiometricDataStorage(singletonCImpl.provideSharedPrefsProvider.get(), singletonCImpl.provideMoshiProvider.get());
    }

    private BiometricAnalytics biometricAnalytics() {
      return new BiometricAnalytics(singletonCImpl.analyticsController());
    }

    /**
     * Uses the Activity stored in the parent ActivityCImpl. A provider built here therefore
     * belongs to the activity that hosts this fragment.
     */
    private BiometricProvider biometricProvider() {
      return new BiometricProvider(activityCImpl.activity, biometricAnalytics());
    }

    /**
     * Takes seven collaborators. authenticator() and biometricProvider() each build their own
     * BiometricProvider and BiometricAnalytics, so the manager and its authenticator do not share
     * these objects.
     */
    private BiometricManager biometricManager() {
      return new BiometricManager(activityCImpl.activity, authenticator(), biometricProvider(), biometricDataStorage(), singletonCImpl.stringResourceRepositoryProvider.get(), biometricAnalytics(), singletonCImpl.configurationRepositoryProvider.get());
    }

    /**
     * Shares the singleton UI-commands repository, Moshi and logger with the ViewModel helper of
     * the same name. Only the use-case object itself is new.
     */
    private SendAppEventUseCase sendAppEventUseCase() {
      return new SendAppEventUseCase(singletonCImpl.provideUiCommandsRepositoryProvider.get(), singletonCImpl.provideMoshiProvider.get(), singletonCImpl.provideLoggerProvider.get());
    }

    /**
     * Receives the same singleton UI-commands, notifications and prefill repositories and
     * user-info cache as ViewModelCImpl.handleRSIEventUseCase(). The two use cases act on shared
     * state even though they are separate objects.
     */
    private HandleRSIEventUseCase handleRSIEventUseCase() {
      return new HandleRSIEventUseCase(singletonCImpl.provideMoshiProvider.get(), singletonCImpl.provideUiCommandsRepositoryProvider.get(), singletonCImpl.bindNotificationsRepositoryProvider.get(), singletonCImpl.providePrefillParamsRepositoryProvider.get(), singletonCImpl.bindUserInfoDataCacheProvider.get());
    }

    /**
     * Each call builds the whole biometric chain again: BiometricManager, Authenticator, two
     * BiometricProvider objects, storage and analytics. Only the configuration repository and
     * logger are shared.
     */
    private AuthManager authManager() {
      return new AuthManager(biometricManager(), sendAppEventUseCase(), singletonCImpl.configurationRepositoryProvider.get(), singletonCImpl.provideLoggerProvider.get());
    }

    /**
     * portalLogsServiceFactoryImpl() is unscoped, so this use case gets a new service factory,
     * with its own AppEventsAnalytics, each time it is built.
     */
    private UpdateDBLogsCageUseCase updateDBLogsCageUseCase() {
      return new UpdateDBLogsCageUseCase(singletonCImpl.portalLogsServiceFactoryImpl(), singletonCImpl.configurationRepositoryProvider.get());
    }

    private SendUiCommandUseCase sendUiCommandUseCase() {
      return new SendUiCommandUseCase(singletonCImpl.provideUiCommandsRepositoryProvider.get());
    }

    /**
     * Built from the application context, so the branding object holds neither the fragment nor
     * the activity.
     */
    private GarsavexBranding garsavexBranding() {
      return new GarsavexBranding(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Maps ids to the two factory bindings of this component. The ids must match the numbers
     * passed in initialize(), and an unknown id throws AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.dalneria.handler.WebViewHandler.WebViewHandlerFactory
          // create takes the fragment, view binding and listener from the caller. All other
          // arguments are fetched from the components at each create call, so unscoped ones such
          // as analytics wrappers, repositories and the monitoring attribute manager are new for
          // every WebViewHandler.
          return (T) new WebViewHandler.WebViewHandlerFactory() {
            @Override
            public WebViewHandler create(HomeFragment fragment, FragmentHomeBinding binding,
                WebViewListener webViewListener) {
              return new WebViewHandler(fragment, binding, webViewListener, singletonCImpl.provideLoggerProvider.get(), singletonCImpl.provideSharedPrefsProvider.get(), fragmentCImpl.geoComplyLicenseRepository(), fragmentCImpl.technicalErrorRepository(), singletonCImpl.stringResourceRepositoryProvider.get(), singletonCImpl.configurationRepositoryProvider.get(), fragmentCImpl.appStartAnalytics(), singletonCImpl.appEventsAnalytics(), activityCImpl.mainAnalytics(), fragmentCImpl.biometricAnalytics(), fragmentCImpl.handleRSIEventUseCase(), fragmentCImpl.updateDBLogsCageUseCase(), fragmentCImpl.sendAppEventUseCase(), new MonitoringAttributeManager(), singletonCImpl.datadogConfigurator(), singletonCImpl.bindUserInfoDataCacheProvider.get(), singletonCImpl.bindWebSessionDataCacheProvider.get(), singletonCImpl.appDeviceProvider());
            }
          };

          case 1: // com.dalneria.verification.VerificationWrapper.VerificationWrapperFactory
          // Passes the caller's seven arguments through unchanged and in the same order, after a
          // GarsavexBranding built fresh for each wrapper.
          return (T) new VerificationWrapper.VerificationWrapperFactory() {
            @Override
            public VerificationWrapper create(String sessionId, String baseUrl,
                String apiSecretKey, Locale locale, int identityFlowKey,
                int garsavexSdkTheme, Object context) {
              return new VerificationWrapper(fragmentCImpl.garsavexBranding(), sessionId, baseUrl, apiSecretKey, locale, identityFlowKey, garsavexSdkTheme, context);
            }
          };

          // Reached only if a SwitchingProvider is constructed with an id other than 0 or 1.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-level component. It stores the Activity for fragment-level biometric helpers, injects
   * the app's activities, hands out fragment, view and ViewModel builders, and supplies the
   * ViewModel key set that decides which ViewModels the factory knows.
   */
  public static final class ActivityCImpl extends RushApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
      injectMainActivity2(activity);
    }

    @Override
    public void injectRouteActivity(RouteActivity activity) {
      injectRouteActivity2(activity);
    }

    /**
     * No members are set on DevSettingsActivity here. SendNotificationActivity below is handled
     * the same way.
     */
    @Override
    public void injectDevSettingsActivity(DevSettingsActivity activity) {
    }

    @Override
    public void injectLogActivity(LogActivity activity) {
      injectLogActivity2(activity);
    }

    @Override
    public void injectSendNotificationActivity(SendNotificationActivity activity) {
    }

    @Override
    public void injectEvaluateScriptActivity(EvaluateScriptActivity activity) {
      injectEvaluateScriptActivity2(activity);
    }

    @Override
    public void injectConfigDetailsActivity(ConfigDetailsActivity activity) {
      injectConfigDetailsActivity2(activity);
    }

    @Override
    public void injectSelectCageActivity(SelectCageActivity activity) {
      injectSelectCageActivity2(activity);
    }

    /**
     * Each call returns a new builder. Every fragment component it makes shares this component's
     * Activity and its parent retained component.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The ViewModel builder receives no activity reference, which keeps ViewModels free of
     * activity-scoped bindings.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Combines the Application, the ViewModel key set and a ViewModelCBuilder into the
     * factory-factory Hilt uses when creating ViewModels for this activity and, by delegation, for
     * its fragments.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The Application comes from the stored application context rather than from the Activity.
      // checkNotNull throws NullPointerException if the lookup returns null.
      Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
      Preconditions.checkNotNull(application);
      Set<String> viewModelKeys = getViewModelKeys();
      // A fresh builder is passed on so each ViewModel request can build its own ViewModelCImpl
      // around its own SavedStateHandle.
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelCBuilder);
    }

    /**
     * Lists twelve ViewModel keys, matching the twelve classes that
     * ViewModelCImpl.getHiltViewModelMap registers. A ViewModel added to one list must be added to
     * the other. The set builder is presized to 12, the number of add calls.
     */
    @Override
    public Set<String> getViewModelKeys() {
      SetBuilder<String> builder = SetBuilder.newSetBuilder(12);
      builder.add(ConfigDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(DevSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(ErrorViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(LogFilterViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(LogViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(RouteViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(SelectCageActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(SelectCageViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(SendNotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      builder.add(WebBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide());
      return builder.build();
    }

    /**
     * Each injection creates a new BuildConfigProvider. It is separate from the root's singleton
     * bound to BuildConfigFacade (provider id 34), and the same applies to the other activities
     * below.
     */
    @CanIgnoreReturnValue
    private ConfigDetailsActivity injectConfigDetailsActivity2(ConfigDetailsActivity instance) {
      ConfigDetailsActivity_MembersInjector.injectUserInfo(instance, singletonCImpl.bindUserInfoDataCacheProvider.get());
      ConfigDetailsActivity_MembersInjector.injectWebPageState(instance, singletonCImpl.bindWebSessionDataCacheProvider.get());
      ConfigDetailsActivity_MembersInjector.injectBuildConfigProvider(instance, new BuildConfigProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private EvaluateScriptActivity injectEvaluateScriptActivity2(EvaluateScriptActivity instance) {
      EvaluateScriptActivity_MembersInjector.injectBuildConfigProvider(instance, new BuildConfigProvider());
      return instance;
    }

    @CanIgnoreReturnValue
    private LogActivity injectLogActivity2(LogActivity instance) {
      LogActivity_MembersInjector.injectBuildConfigProvider(instance, new BuildConfigProvider());
      return instance;
    }

    /**
     * Receives only the root logger singleton.
     */
    @CanIgnoreReturnValue
    private RouteActivity injectRouteActivity2(RouteActivity instance) {
      RouteActivity_MembersInjector.injectLogger(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * intentHandlerImpl() builds a new IntentHandlerImpl, with its own BuildConfigProvider, on
     * every injection. The logger and string repository are shared singletons.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectStringResourceRepository(instance, singletonCImpl.stringResourceRepositoryProvider.get());
      MainActivity_MembersInjector.injectMainAnalytics(instance, mainAnalytics());
      MainActivity_MembersInjector.injectIntentHandler(instance, singletonCImpl.intentHandlerImpl());
      MainActivity_MembersInjector.injectLogger(instance, singletonCImpl.provideLoggerProvider.get());
      return instance;
    }

    /**
     * The analytics member gets a new JurisdictionAnalytics wrapper, separate from the one
     * SelectCageViewModel receives.
     */
    @CanIgnoreReturnValue
    private SelectCageActivity injectSelectCageActivity2(SelectCageActivity instance) {
      SelectCageActivity_MembersInjector.injectAnalytics(instance, jurisdictionAnalytics());
      SelectCageActivity_MembersInjector.injectStringResourceRepository(instance, singletonCImpl.stringResourceRepositoryProvider.get());
      return instance;
    }

    /**
     * Private but reachable from FragmentCImpl through the enclosing class. authenticator() calls
     * it, so each Authenticator gets its own CryptographyManagerImpl sharing the root logger.
     */
    private CryptographyManagerImpl cryptographyManagerImpl() {
      return new CryptographyManagerImpl(singletonCImpl.provideLoggerProvider.get());
    }

    /**
     * Unscoped: MainActivity and HomeFragment each get a different MainAnalytics, and each wraps
     * its own AnalyticsController.
     */
    private MainAnalytics mainAnalytics() {
      return new MainAnalytics(singletonCImpl.analyticsController());
    }

    private JurisdictionAnalytics jurisdictionAnalytics() {
      return new JurisdictionAnalytics(singletonCImpl.analyticsController());
    }
  }

  /**
   * ViewModel-level component, one per SavedStateHandle. It exposes a map from ViewModel class
   * name to a provider and builds each ViewModel's use cases on demand. Use cases are new objects,
   * but the repositories behind them are mostly root singletons.
   */
  public static final class ViewModelCImpl extends RushApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Kept for ErrorViewModel, which is the only ViewModel here that receives the handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each ViewModel provider is an unscoped SwitchingProvider, so every get() builds a new
     * ViewModel. Keeping it across configuration changes is left to the ViewModelStore that asks
     * for it.
     */
    private Provider<ConfigDetailsViewModel> configDetailsViewModelProvider;

    private Provider<DevSettingsViewModel> devSettingsViewModelProvider;

    private Provider<ErrorViewModel> errorViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LogFilterViewModel> logFilterViewModelProvider;

    private Provider<LogViewModel> logViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<RouteViewModel> routeViewModelProvider;

    private Provider<SelectCageActivityViewModel> selectCageActivityViewModelProvider;

    private Provider<SelectCageViewModel> selectCageViewModelProvider;

    private Provider<SendNotificationViewModel> sendNotificationViewModelProvider;

    private Provider<WebBottomSheetViewModel> webBottomSheetViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      // Must run before getHiltViewModelMap is called, because that method reads the fields
      // assigned here.
      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Ids 0 to 11 must match the case labels in the nested SwitchingProvider. A mismatch would
      // make a map entry build the wrong ViewModel type.
      this.configDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.devSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.errorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.logFilterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.logViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.routeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.selectCageActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.selectCageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.sendNotificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.webBottomSheetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
    }

    /**
     * Keys are fully qualified class names matching the key set from
     * ActivityCImpl.getViewModelKeys. A lookup for an unlisted class finds no provider. The raw
     * MapBuilder lets differently typed providers be stored under Provider<ViewModel>.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      MapBuilder builder = MapBuilder.newMapBuilder(12);
      builder.put("com.dalneria.dev_settings.config.ConfigDetailsViewModel", configDetailsViewModelProvider);
      builder.put("com.dalneria.dev_settings.DevSettingsViewModel", devSettingsViewModelProvider);
      builder.put("com.dalneria.error.presentation.ErrorViewModel", errorViewModelProvider);
      builder.put("com.dalneria.casino.HomeViewModel", homeViewModelProvider);
      builder.put("com.dalneria.logging.presentation.filter.LogFilterViewModel", logFilterViewModelProvider);
      builder.put("com.dalneria.logging.presentation.LogViewModel", logViewModelProvider);
      builder.put("com.dalneria.casino.MainViewModel", mainViewModelProvider);
      builder.put("com.dalneria.casino.RouteViewModel", routeViewModelProvider);
      builder.put("com.dalneria.selectcage.presentation.SelectCageActivityViewModel", selectCageActivityViewModelProvider);
      builder.put("com.dalneria.selectcage.presentation.SelectCageViewModel", selectCageViewModelProvider);
      builder.put("com.dalneria.dev_settings.notification.SendNotificationViewModel", sendNotificationViewModelProvider);
      builder.put("com.dalneria.presentation.common.WebBottomSheetViewModel", webBottomSheetViewModelProvider);
      return builder.build();
    }

    /**
     * This helper and the others below build their own instances, separate from the same-named
     * helpers in FragmentCImpl and ServiceCImpl.
     */
    private AppStartAnalytics appStartAnalytics() {
      return new AppStartAnalytics(singletonCImpl.analyticsController());
    }

    private ErrorAnalytics errorAnalytics() {
      return new ErrorAnalytics(singletonCImpl.analyticsController());
    }

    private GeolocationServiceFactory geolocationServiceFactory() {
      return new GeolocationServiceFactory(singletonCImpl.retrofitHelperFactoryProvider.get(), singletonCImpl.configurationRepositoryProvider.get());
    }

    /**
     * Builds a new GeolocationServiceFactory on each call. The technical-error DAO and user-info
     * cache it receives are root singletons.
     */
    private TechnicalErrorRepository technicalErrorRepository() {
      return new TechnicalErrorRepository(geolocationServiceFactory(), singletonCImpl.provideGeoComplyTechnicalErrorDaoProvider.get(), singletonCImpl.bindUserInfoDataCacheProvider.get());
    }

    private JurisdictionAnalytics jurisdictionAnalytics() {
      return new JurisdictionAnalytics(singletonCImpl.analyticsController());
    }

    /**
     * InjectPrefillParamsUseCase goes to HomeViewModel and ClearPrefillParamsUseCase to
     * SelectCageViewModel. Both wrap the same singleton PrefillParamsRepository, so they operate
     * on one shared repository instance.
     */
    private InjectPrefillParamsUseCase injectPrefillParamsUseCase() {
      return new InjectPrefillParamsUseCase(singletonCImpl.providePrefillParamsRepositoryProvider.get());
    }

    private ClearPrefillParamsUseCase clearPrefillParamsUseCase() {
      return new ClearPrefillParamsUseCase(singletonCImpl.providePrefillParamsRepositoryProvider.get());
    }

    /**
     * RemoveShownNotificationUseCase and GetNotificationToDisplayUseCase, both given to
     * HomeViewModel, share the singleton NotificationsRepository that handleRSIEventUseCase also
     * receives.
     */
    private RemoveShownNotificationUseCase removeShownNotificationUseCase() {
      return new RemoveShownNotificationUseCase(singletonCImpl.bindNotificationsRepositoryProvider.get());
    }

    private GetNotificationToDisplayUseCase getNotificationToDisplayUseCase() {
      return new GetNotificationToDisplayUseCase(singletonCImpl.bindNotificationsRepositoryProvider.get());
    }

    private SendAppEventUseCase sendAppEventUseCase() {
      return new SendAppEventUseCase(singletonCImpl.provideUiCommandsRepositoryProvider.get(), singletonCImpl.provideMoshiProvider.get(), singletonCImpl.provideLoggerProvider.get());
    }

    /**
     * Uses the root's Coil ImageLoader singleton, which was built with the same OkHttpClient that
     * RetrofitHelper uses.
     */
    private LoadImageUseCase loadImageUseCase() {
      return new LoadImageUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCoilLoaderProvider.get());
    }

    private SaveImageIntoDirUseCase saveImageIntoDirUseCase() {
      return new SaveImageIntoDirUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private HandleRSIEventUseCase handleRSIEventUseCase() {
      return new HandleRSIEventUseCase(singletonCImpl.provideMoshiProvider.get(), singletonCImpl.provideUiCommandsRepositoryProvider.get(), singletonCImpl.bindNotificationsRepositoryProvider.get(), singletonCImpl.providePrefillParamsRepositoryProvider.get(), singletonCImpl.bindUserInfoDataCacheProvider.get());
    }

    /**
     * Pairs the singleton NavigationRepository with a new NavigationItemMapper.
     * ClearNavigationItemsCacheUseCase below works on that same repository instance.
     */
    private GetNavigationItemsUseCase getNavigationItemsUseCase() {
      return new GetNavigationItemsUseCase(singletonCImpl.navigationRepositoryProvider.get(), new NavigationItemMapper());
    }

    private SendUiCommandUseCase sendUiCommandUseCase() {
      return new SendUiCommandUseCase(singletonCImpl.provideUiCommandsRepositoryProvider.get());
    }

    private GetUiCommandUseCase getUiCommandUseCase() {
      return new GetUiCommandUseCase(singletonCImpl.provideUiCommandsRepositoryProvider.get());
    }

    /**
     * Takes five collaborators. sessionServiceFactoryImpl() builds a new session service factory
     * each time, while the configuration repository, string repository, logger and user-info cache
     * are shared.
     */
    private UpdateCageCodeUseCase updateCageCodeUseCase() {
      return new UpdateCageCodeUseCase(singletonCImpl.configurationRepositoryProvider.get(), singletonCImpl.stringResourceRepositoryProvider.get(), singletonCImpl.sessionServiceFactoryImpl(), singletonCImpl.provideLoggerProvider.get(), singletonCImpl.bindUserInfoDataCacheProvider.get());
    }

    private UpdateDBLogsCageUseCase updateDBLogsCageUseCase() {
      return new UpdateDBLogsCageUseCase(singletonCImpl.portalLogsServiceFactoryImpl(), singletonCImpl.configurationRepositoryProvider.get());
    }

    /**
     * configurationServiceFactoryImpl() is unscoped, so this use case and the service factory
     * passed straight to HomeViewModel are two different objects.
     */
    private GetSystemUpdateUseCase getSystemUpdateUseCase() {
      return new GetSystemUpdateUseCase(singletonCImpl.configurationServiceFactoryImpl());
    }

    private ClearNavigationItemsCacheUseCase clearNavigationItemsCacheUseCase() {
      return new ClearNavigationItemsCacheUseCase(singletonCImpl.navigationRepositoryProvider.get());
    }

    /**
     * Reads from the com.dalneria ConfigurationRepository (root id 1), which is also what
     * UpdateCageCodeUseCase writes to.
     */
    private GetCageCodeUseCase getCageCodeUseCase() {
      return new GetCageCodeUseCase(singletonCImpl.configurationRepositoryProvider.get());
    }

    /**
     * Uses bindConfigurationRepositoryProvider, the CageRepository backed by
     * app.config.ConfigurationRepositoryImpl (root id 32). This is not the ConfigurationRepository
     * that getCageCodeUseCase uses; the two are separate singletons with different data sources.
     */
    private FetchCagesUseCase fetchCagesUseCase() {
      return new FetchCagesUseCase(singletonCImpl.bindConfigurationRepositoryProvider.get());
    }

    /**
     * All four log use cases wrap the singleton LoggerRepository, the same instance the root
     * Logger is built on.
     */
    private GetLogsToShowUseCase getLogsToShowUseCase() {
      return new GetLogsToShowUseCase(singletonCImpl.provideLoggerRepositoryProvider.get());
    }

    private GetLogsFileToShareUseCase getLogsFileToShareUseCase() {
      return new GetLogsFileToShareUseCase(singletonCImpl.provideLoggerRepositoryProvider.get());
    }

    private SetExcludedLogTagsUseCase setExcludedLogTagsUseCase() {
      return new SetExcludedLogTagsUseCase(singletonCImpl.provideLoggerRepositoryProvider.get());
    }

    private GetExcludedLogTagsUseCase getExcludedLogTagsUseCase() {
      return new GetExcludedLogTagsUseCase(singletonCImpl.provideLoggerRepositoryProvider.get());
    }

    private GetConfigurationUseCase getConfigurationUseCase() {
      return new GetConfigurationUseCase(singletonCImpl.configurationRepositoryProvider.get());
    }

    private SocialMediaAnalytics socialMediaAnalytics() {
      return new SocialMediaAnalytics(singletonCImpl.analyticsController());
    }

    /**
     * Builds a ViewModel for each of the twelve ids, pulling shared objects from the root and
     * fresh use cases from viewModelCImpl. An id outside 0 to 11 throws AssertionError.
     */
    @SuppressWarnings("unchecked")
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // com.dalneria.dev_settings.config.ConfigDetailsViewModel
          return (T) new ConfigDetailsViewModel(singletonCImpl.configurationRepositoryProvider.get(), singletonCImpl.provideLoggerProvider.get());

          case 1: // com.dalneria.dev_settings.DevSettingsViewModel
          return (T) new DevSettingsViewModel(singletonCImpl.configurationRepositoryProvider.get());

          case 2: // com.dalneria.error.presentation.ErrorViewModel
          // The only case that passes savedStateHandle. Its connection tracker and web session
          // cache are root singletons shared with the rest of the app.
          return (T) new ErrorViewModel(singletonCImpl.stringResourceRepositoryProvider.get(), viewModelCImpl.getConfigurationUseCase(), viewModelCImpl.sendUiCommandUseCase(), singletonCImpl.singleCallbackConnectionStateTrackerProvider.get(), viewModelCImpl.errorAnalytics(), singletonCImpl.bindWebSessionDataCacheProvider.get(), viewModelCImpl.savedStateHandle);

          case 3: // com.dalneria.casino.HomeViewModel
          // Takes nineteen arguments. mainAnalytics() is the root's version here, while
          // socialMediaAnalytics() is the ViewModel component's; both are unscoped wrappers.
          // accountServiceFactoryImpl() and configurationServiceFactoryImpl() also build new
          // objects per HomeViewModel.
          return (T) new HomeViewModel(singletonCImpl.configurationRepositoryProvider.get(), viewModelCImpl.technicalErrorRepository(), singletonCImpl.accountServiceFactoryImpl(), viewModelCImpl.removeShownNotificationUseCase(), viewModelCImpl.getNotificationToDisplayUseCase(), viewModelCImpl.getSystemUpdateUseCase(), viewModelCImpl.getNavigationItemsUseCase(), viewModelCImpl.sendAppEventUseCase(), viewModelCImpl.loadImageUseCase(), viewModelCImpl.saveImageIntoDirUseCase(), viewModelCImpl.getUiCommandUseCase(), viewModelCImpl.injectPrefillParamsUseCase(), singletonCImpl.mainAnalytics(), viewModelCImpl.socialMediaAnalytics(), viewModelCImpl.sendUiCommandUseCase(), singletonCImpl.provideLoggerProvider.get(), singletonCImpl.bindUserInfoDataCacheProvider.get(), singletonCImpl.bindWebSessionDataCacheProvider.get(), singletonCImpl.configurationServiceFactoryImpl());

          case 4: // com.dalneria.logging.presentation.filter.LogFilterViewModel
          return (T) new LogFilterViewModel(viewModelCImpl.getExcludedLogTagsUseCase(), viewModelCImpl.setExcludedLogTagsUseCase());

          case 5: // com.dalneria.logging.presentation.LogViewModel
          return (T) new LogViewModel(viewModelCImpl.getLogsToShowUseCase(), viewModelCImpl.getLogsFileToShareUseCase());

          case 6: // com.dalneria.casino.MainViewModel
          return (T) new MainViewModel(viewModelCImpl.sendUiCommandUseCase());

          case 7: // com.dalneria.casino.RouteViewModel
          // appDeviceProvider() is unscoped and goes through UtilsModule, so each RouteViewModel
          // gets its own device provider.
          return (T) new RouteViewModel(singletonCImpl.configurationRepositoryProvider.get(), singletonCImpl.provideSharedPrefsProvider.get(), viewModelCImpl.appStartAnalytics(), singletonCImpl.appDeviceProvider());

          case 8: // com.dalneria.selectcage.presentation.SelectCageActivityViewModel
          return (T) new SelectCageActivityViewModel(viewModelCImpl.getCageCodeUseCase());

          case 9: // com.dalneria.selectcage.presentation.SelectCageViewModel
          // Takes eleven arguments and mixes both configuration stores. updateCageCodeUseCase and
          // getCageCodeUseCase use the com.dalneria ConfigurationRepository, while
          // fetchCagesUseCase uses the CageRepository singleton.
          return (T) new SelectCageViewModel(viewModelCImpl.updateCageCodeUseCase(), viewModelCImpl.clearNavigationItemsCacheUseCase(), viewModelCImpl.getCageCodeUseCase(), viewModelCImpl.clearPrefillParamsUseCase(), singletonCImpl.singleCallbackConnectionStateTrackerProvider.get(), viewModelCImpl.getUiCommandUseCase(), viewModelCImpl.updateDBLogsCageUseCase(), viewModelCImpl.jurisdictionAnalytics(), singletonCImpl.provideLoggerProvider.get(), viewModelCImpl.fetchCagesUseCase(), AppModule_ProvideAppBrandFactory.provideAppBrand());

          case 10: // com.dalneria.dev_settings.notification.SendNotificationViewModel
          return (T) new SendNotificationViewModel(singletonCImpl.provideUiCommandsRepositoryProvider.get());

          case 11: // com.dalneria.presentation.common.WebBottomSheetViewModel
          // Receives a new HandleRSIEventUseCase built on the same singleton repositories as the
          // fragment component's copy.
          return (T) new WebBottomSheetViewModel(viewModelCImpl.getUiCommandUseCase(), viewModelCImpl.handleRSIEventUseCase(), singletonCImpl.provideLoggerProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that lives for the retained part of an activity. It holds only the lifecycle object
   * and creates activity components through its builder.
   */
  public static final class ActivityRetainedCImpl extends RushApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the ActivityRetainedLifecycle a single instance for this retained
      // component. Repeated getActivityRetainedLifecycle calls return the same object.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Has a single case. Any id other than 0 throws AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component. Its only job is filling the service's members from root singletons
   * and freshly built helpers.
   */
  public static final class ServiceCImpl extends RushApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectGeoComplyService(GeoComplyService service) {
      injectGeoComplyService2(service);
    }

    /**
     * Sets seven members. geolocationServiceFactory() runs twice, once directly and once inside
     * technicalErrorRepository(), so the service and its TechnicalErrorRepository hold different
     * factory instances.
     */
    @CanIgnoreReturnValue
    private GeoComplyService injectGeoComplyService2(GeoComplyService instance) {
      GeoComplyService_MembersInjector.injectGeoComplyAnalytics(instance, geoComplyAnalytics());
      GeoComplyService_MembersInjector.injectGeolocationServiceFactory(instance, geolocationServiceFactory());
      GeoComplyService_MembersInjector.injectConfigurationServiceFactory(instance, singletonCImpl.configurationServiceFactoryImpl());
      GeoComplyService_MembersInjector.injectTechnicalErrorRepository(instance, technicalErrorRepository());
      GeoComplyService_MembersInjector.injectStringResourceRepository(instance, singletonCImpl.stringResourceRepositoryProvider.get());
      GeoComplyService_MembersInjector.injectConnectionStateTracker(instance, singletonCImpl.singleCallbackConnectionStateTrackerProvider.get());
      GeoComplyService_MembersInjector.injectUserSessionDataSource(instance, singletonCImpl.bindUserInfoDataCacheProvider.get());
      return instance;
    }

    /**
     * Wraps a newly built AnalyticsController, like every other analytics wrapper in the graph.
     */
    private GeoComplyAnalytics geoComplyAnalytics() {
      return new GeoComplyAnalytics(singletonCImpl.analyticsController());
    }

    private GeolocationServiceFactory geolocationServiceFactory() {
      return new GeolocationServiceFactory(singletonCImpl.retrofitHelperFactoryProvider.get(), singletonCImpl.configurationRepositoryProvider.get());
    }

    private TechnicalErrorRepository technicalErrorRepository() {
      return new TechnicalErrorRepository(geolocationServiceFactory(), singletonCImpl.provideGeoComplyTechnicalErrorDaoProvider.get(), singletonCImpl.bindUserInfoDataCacheProvider.get());
    }
  }

  /**
   * Root component. It owns the application context, the UtilsModule and every singleton provider,
   * and defines the unscoped helpers that child components call through their singletonCImpl
   * reference.
   */
  public static final class SingletonCImpl extends RushApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final UtilsModule utilsModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Fields ending in Impl are unscoped delegates. Their bind or provide counterparts wrap them
     * in DoubleCheck, and only those counterparts should be read, since get() on the Impl provider
     * builds a new instance each time.
     */
    private Provider<FirebaseConfigurationImpl> firebaseConfigurationImplProvider;

    private Provider<FirebaseConfiguration> bindFirebaseConfigurationProvider;

    private Provider<FirebaseApp> provideFirebaseAppProvider;

    private Provider<FirebaseDatabase> provideFirebaseDatabaseProvider;

    private Provider<Moshi> provideMoshiProvider;

    /**
     * Plain SharedPrefsStorage (id 6). provideEncryptedSharedPrefsProvider below has the same
     * KeyValueStorage type but yields EncryptedPrefsStorage (id 22), so the field chosen decides
     * the storage.
     */
    private Provider<KeyValueStorage> provideSharedPrefsProvider;

    /**
     * The com.dalneria.configuration repository (id 1), read by most of the graph. It is unrelated
     * to bindConfigurationRepositoryProvider, which serves CageRepository.
     */
    private Provider<ConfigurationRepository> configurationRepositoryProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<StringResourceDao> provideStringResourceDaoProvider;

    private Provider<PortalLogsDao> providePortalLogsDaoProvider;

    private Provider<UserSessionDataCacheImpl> userSessionDataCacheImplProvider;

    private Provider<UserInfo> bindUserInfoDataCacheProvider;

    private Provider<WebSessionStateDataCacheImpl> webSessionStateDataCacheImplProvider;

    private Provider<WebPageState> bindWebSessionDataCacheProvider;

    private Provider<LoggerRepositoryImpl> loggerRepositoryImplProvider;

    private Provider<LoggerRepository> provideLoggerRepositoryProvider;

    private Provider<Logger> provideLoggerProvider;

    private Provider<OkHttpClient> provideHttpClientProvider;

    private Provider<ScalarsConverterFactory> provideScalarsConverterFactoryProvider;

    private Provider<MoshiConverterFactory> provideMoshiConverterFactoryProvider;

    /**
     * Both call-adapter fields share the type CallAdapter.Factory. RetrofitHelper receives the
     * RxJava3 one (id 18) before the coroutine one (id 19).
     */
    private Provider<CallAdapter.Factory> provideRxJava3CallAdapterFactoryProvider;

    private Provider<CallAdapter.Factory> provideCoroutineCallAdapterFactoryProvider;

    /**
     * Held by SingleCheck rather than DoubleCheck. The factory only captures the root reference,
     * and the OkHttpClient it uses is a DoubleCheck singleton.
     */
    private Provider<RetrofitHelper.RetrofitHelperFactory> retrofitHelperFactoryProvider;

    private Provider<StringResourceRepository> stringResourceRepositoryProvider;

    private Provider<LogsDelegateWorkerFactory> logsDelegateWorkerFactoryProvider;

    private Provider<GeoComplyTechnicalErrorDao> provideGeoComplyTechnicalErrorDaoProvider;

    private Provider<KeyValueStorage> provideEncryptedSharedPrefsProvider;

    private Provider<UiCommandsRepositoryImpl> uiCommandsRepositoryImplProvider;

    private Provider<UiCommandsRepository> provideUiCommandsRepositoryProvider;

    private Provider<NotificationsRepositoryImpl> notificationsRepositoryImplProvider;

    private Provider<NotificationsRepository> bindNotificationsRepositoryProvider;

    private Provider<PrefillParamsRepositoryImpl> prefillParamsRepositoryImplProvider;

    private Provider<PrefillParamsRepository> providePrefillParamsRepositoryProvider;

    private Provider<SingleCallbackConnectionStateTracker> singleCallbackConnectionStateTrackerProvider;

    private Provider<StringUtils> provideStringUtilsProvider;

    private Provider<ConfigurationServiceFactoryCoroutineImpl> configurationServiceFactoryCoroutineImplProvider;

    private Provider<NavigationItemRemoteDataSource> navigationItemRemoteDataSourceProvider;

    private Provider<NavigationRepository> navigationRepositoryProvider;

    private Provider<ImageLoader> provideCoilLoaderProvider;

    private Provider<BuildConfigProvider> buildConfigProvider;

    private Provider<BuildConfigFacade> bindBuildConfigFacadeProvider;

    private Provider<ConfigurationRemoteDataSource> configurationRemoteDataSourceProvider;

    private Provider<ConfigurationDataSource> bindConfigurationRemoteDataSourceProvider;

    private Provider<ConfigurationPersistentDataSource> configurationPersistentDataSourceProvider;

    private Provider<ConfigurationDataSource> bindConfigurationPersistentDataSourceProvider;

    private Provider<TimeProviderImpl> timeProviderImplProvider;

    private Provider<TimeProvider> bindTimeProvider;

    private Provider<InMemoryDataCache> provideInMemoryDataCacheProvider;

    private Provider<ConfigurationRepositoryImpl> configurationRepositoryImplProvider;

    /**
     * CageRepository singleton backed by app.config.ConfigurationRepositoryImpl (id 32), with its
     * own remote, persistent and in-memory sources.
     */
    private Provider<CageRepository> bindConfigurationRepositoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        UtilsModule utilsModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.utilsModule = utilsModuleParam;

      // Creates every root provider. No object behind them is built until the first get() call.
      initialize(applicationContextModuleParam, utilsModuleParam);

    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final UtilsModule utilsModuleParam) {
      // The unscoped impl provider is created first and then wrapped under its interface type. The
      // wrap must come after, because DoubleCheck.provider rejects a null delegate.
      this.firebaseConfigurationImplProvider = new SwitchingProvider<FirebaseConfigurationImpl>(singletonCImpl, 4);
      this.bindFirebaseConfigurationProvider = DoubleCheck.provider((Provider) firebaseConfigurationImplProvider);
      // Providers look each other up only inside get(). Assignment order need not follow
      // dependency order: FirebaseDatabase (id 2) is assigned before FirebaseApp (id 3), and both
      // resolve lazily.
      this.provideFirebaseAppProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseApp>(singletonCImpl, 3));
      this.provideFirebaseDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseDatabase>(singletonCImpl, 2));
      this.provideMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 5));
      this.provideSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider<KeyValueStorage>(singletonCImpl, 6));
      this.configurationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ConfigurationRepository>(singletonCImpl, 1));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 8));
      this.provideStringResourceDaoProvider = DoubleCheck.provider(new SwitchingProvider<StringResourceDao>(singletonCImpl, 7));
      this.providePortalLogsDaoProvider = DoubleCheck.provider(new SwitchingProvider<PortalLogsDao>(singletonCImpl, 13));
      this.userSessionDataCacheImplProvider = new SwitchingProvider<UserSessionDataCacheImpl>(singletonCImpl, 14);
      this.bindUserInfoDataCacheProvider = DoubleCheck.provider((Provider) userSessionDataCacheImplProvider);
      this.webSessionStateDataCacheImplProvider = new SwitchingProvider<WebSessionStateDataCacheImpl>(singletonCImpl, 15);
      this.bindWebSessionDataCacheProvider = DoubleCheck.provider((Provider) webSessionStateDataCacheImplProvider);
      this.loggerRepositoryImplProvider = new SwitchingProvider<LoggerRepositoryImpl>(singletonCImpl, 12);
      this.provideLoggerRepositoryProvider = DoubleCheck.provider((Provider) loggerRepositoryImplProvider);
      this.provideLoggerProvider = DoubleCheck.provider(new SwitchingProvider<Logger>(singletonCImpl, 11));
      this.provideHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 10));
      this.provideScalarsConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<ScalarsConverterFactory>(singletonCImpl, 16));
      this.provideMoshiConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<MoshiConverterFactory>(singletonCImpl, 17));
      this.provideRxJava3CallAdapterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<CallAdapter.Factory>(singletonCImpl, 18));
      this.provideCoroutineCallAdapterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<CallAdapter.Factory>(singletonCImpl, 19));
      // SingleCheck caches without locking. Two threads racing on the first get() could each build
      // a factory, but both would fetch the same OkHttpClient and converter singletons.
      this.retrofitHelperFactoryProvider = SingleCheck.provider(new SwitchingProvider<RetrofitHelper.RetrofitHelperFactory>(singletonCImpl, 9));
      this.stringResourceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StringResourceRepository>(singletonCImpl, 0));
      this.logsDelegateWorkerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<LogsDelegateWorkerFactory>(singletonCImpl, 20));
      this.provideGeoComplyTechnicalErrorDaoProvider = DoubleCheck.provider(new SwitchingProvider<GeoComplyTechnicalErrorDao>(singletonCImpl, 21));
      this.provideEncryptedSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider<KeyValueStorage>(singletonCImpl, 22));
      this.uiCommandsRepositoryImplProvider = new SwitchingProvider<UiCommandsRepositoryImpl>(singletonCImpl, 23);
      this.provideUiCommandsRepositoryProvider = DoubleCheck.provider((Provider) uiCommandsRepositoryImplProvider);
      this.notificationsRepositoryImplProvider = new SwitchingProvider<NotificationsRepositoryImpl>(singletonCImpl, 24);
      this.bindNotificationsRepositoryProvider = DoubleCheck.provider((Provider) notificationsRepositoryImplProvider);
      this.prefillParamsRepositoryImplProvider = new SwitchingProvider<PrefillParamsRepositoryImpl>(singletonCImpl, 25);
      this.providePrefillParamsRepositoryProvider = DoubleCheck.provider((Provider) prefillParamsRepositoryImplProvider);
      this.singleCallbackConnectionStateTrackerProvider = DoubleCheck.provider(new SwitchingProvider<SingleCallbackConnectionStateTracker>(singletonCImpl, 26));
      this.provideStringUtilsProvider = DoubleCheck.provider(new SwitchingProvider<StringUtils>(singletonCImpl, 28));
      this.configurationServiceFactoryCoroutineImplProvider = DoubleCheck.provider(new SwitchingProvider<ConfigurationServiceFactoryCoroutineImpl>(singletonCImpl, 30));
      this.navigationItemRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<NavigationItemRemoteDataSource>(singletonCImpl, 29));
      this.navigationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NavigationRepository>(singletonCImpl, 27));
      this.provideCoilLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(singletonCImpl, 31));
      // Only this BuildConfigProvider is a singleton, exposed as BuildConfigFacade. Activities,
      // the logger repository and the configurator helper each build their own
      // BuildConfigProvider.
      this.buildConfigProvider = new SwitchingProvider<BuildConfigProvider>(singletonCImpl, 34);
      this.bindBuildConfigFacadeProvider = DoubleCheck.provider((Provider) buildConfigProvider);
      this.configurationRemoteDataSourceProvider = new SwitchingProvider<ConfigurationRemoteDataSource>(singletonCImpl, 33);
      this.bindConfigurationRemoteDataSourceProvider = DoubleCheck.provider((Provider) configurationRemoteDataSourceProvider);
      this.configurationPersistentDataSourceProvider = new SwitchingProvider<ConfigurationPersistentDataSource>(singletonCImpl, 35);
      this.bindConfigurationPersistentDataSourceProvider = DoubleCheck.provider((Provider) configurationPersistentDataSourceProvider);
      this.timeProviderImplProvider = new SwitchingProvider<TimeProviderImpl>(singletonCImpl, 37);
      this.bindTimeProvider = DoubleCheck.provider((Provider) timeProviderImplProvider);
      this.provideInMemoryDataCacheProvider = DoubleCheck.provider(new SwitchingProvider<InMemoryDataCache>(singletonCImpl, 36));
      this.configurationRepositoryImplProvider = new SwitchingProvider<ConfigurationRepositoryImpl>(singletonCImpl, 32);
      this.bindConfigurationRepositoryProvider = DoubleCheck.provider((Provider) configurationRepositoryImplProvider);
    }

    @Override
    public void injectRushApplication(RushApplication rushApplication) {
      injectRushApplication2(rushApplication);
    }

    /**
     * No binding contributes to this set, so it is always empty and Hilt applies its default
     * fragment getContext behaviour.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * The first get() sets off most of the graph. StringResourceRepository (id 0) needs
     * ConfigurationRepository (1), which needs FirebaseDatabase (2), FirebaseApp (3),
     * FirebaseConfigurationImpl (4), Moshi (5) and SharedPrefsStorage (6). Its DAO then needs
     * AppDatabase (7, 8), and the logger chain reaches ids 11 to 15.
     */
    @CanIgnoreReturnValue
    private RushApplication injectRushApplication2(RushApplication instance) {
      RushApplication_MembersInjector.injectStringResourceRepository(instance, stringResourceRepositoryProvider.get());
      RushApplication_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
      RushApplication_MembersInjector.injectXtremepushConfigurator(instance, new XtremepushConfigurator());
      RushApplication_MembersInjector.injectWorkerFactory(instance, logsDelegateWorkerFactoryProvider.get());
      RushApplication_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      RushApplication_MembersInjector.injectDatadogConfigurator(instance, datadogConfigurator());
      return instance;
    }

    /**
     * Each call builds a new configurator with its own FirebaseRemoteConfig, device provider and
     * BuildConfigProvider. The application and every WebViewHandler therefore receive distinct
     * instances.
     */
    private DatadogConfigurator datadogConfigurator() {
      return new DatadogConfigurator(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), new FirebaseRemoteConfig(), appDeviceProvider(), new BuildConfigProvider());
    }

    /**
     * Unscoped, but its only caller is the FirebaseApp case, which DoubleCheck runs once. The
     * options are therefore built once per root component.
     */
    private FirebaseOptions firebaseOptions() {
      return FirebaseModule_ProvideFirebaseOptionsFactory.provideFirebaseOptions(bindFirebaseConfigurationProvider.get());
    }

    private FirebaseConfigurationDataSource firebaseConfigurationDataSource() {
      return new FirebaseConfigurationDataSource(provideFirebaseDatabaseProvider.get());
    }

    private LocalConfigurationDataSource localConfigurationDataSource() {
      return new LocalConfigurationDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideMoshiProvider.get());
    }

    /**
     * New on every call, built by UtilsModule from the application context.
     */
    private AppDeviceProvider appDeviceProvider() {
      return UtilsModule_ProvideAppDeviceProviderFactory.provideAppDeviceProvider(utilsModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private IntentHandlerImpl intentHandlerImpl() {
      return new IntentHandlerImpl(new BuildConfigProvider());
    }

    /**
     * This interceptor and the four collaborators below are used only when the OkHttpClient (id
     * 10) is built. Because that client is a DoubleCheck singleton, each is constructed once.
     */
    private LoggingInterceptor loggingInterceptor() {
      return new LoggingInterceptor(provideLoggerProvider.get());
    }

    private UnauthorisedInterceptor unauthorisedInterceptor() {
      return new UnauthorisedInterceptor(bindUserInfoDataCacheProvider.get());
    }

    private BasicAuthenticator basicAuthenticator() {
      return new BasicAuthenticator(configurationRepositoryProvider.get());
    }

    /**
     * Converts the stored context to an Application. checkNotNull throws NullPointerException if
     * the lookup returns null.
     */
    private ConnectionChecker connectionChecker() {
      Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      Preconditions.checkNotNull(application);
      return new ConnectionChecker(application);
    }

    private ConnectionInterceptor connectionInterceptor() {
      return new ConnectionInterceptor(connectionChecker());
    }

    private CloudflareInterceptor cloudflareInterceptor() {
      return new CloudflareInterceptor(configurationRepositoryProvider.get());
    }

    /**
     * remoteConfigMapper() and persistentConfigMapper() each create their own ValueConverter. The
     * mappers share no converter with each other or with the remote data source.
     */
    private RemoteConfigMapper remoteConfigMapper() {
      return new RemoteConfigMapper(new ValueConverter());
    }

    private PersistentConfigMapper persistentConfigMapper() {
      return new PersistentConfigMapper(new ValueConverter());
    }

    private RepositoryConfigMapper repositoryConfigMapper() {
      return new RepositoryConfigMapper(new ConfigParser());
    }

    private AssetReader assetReader() {
      return new AssetReader(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * New on every call. It is used by StringResourceRepository, GetSystemUpdateUseCase,
     * HomeViewModel and the service injection, each getting its own wrapper around the shared
     * RetrofitHelperFactory.
     */
    private ConfigurationServiceFactoryImpl configurationServiceFactoryImpl() {
      return new ConfigurationServiceFactoryImpl(retrofitHelperFactoryProvider.get(), configurationRepositoryProvider.get());
    }

    /**
     * New on every call with five arguments, including a fresh AppEventsAnalytics.
     * saveLogsToDBUseCase(), sendLogsToThePortalUseCase() and both updateDBLogsCageUseCase()
     * helpers each get separate instances sharing the PortalLogsDao singleton.
     */
    private PortalLogsServiceFactoryImpl portalLogsServiceFactoryImpl() {
      return new PortalLogsServiceFactoryImpl(retrofitHelperFactoryProvider.get(), configurationRepositoryProvider.get(), providePortalLogsDaoProvider.get(), appEventsAnalytics(), provideMoshiProvider.get());
    }

    private CheckPortalLogsUseCase checkPortalLogsUseCase() {
      return new CheckPortalLogsUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Called when LoggerRepositoryImpl (id 12) is built, so in practice the logger repository
     * singleton holds the single instance used for saving logs.
     */
    private SaveLogsToDBUseCase saveLogsToDBUseCase() {
      return new SaveLogsToDBUseCase(portalLogsServiceFactoryImpl(), appDeviceProvider(), configurationRepositoryProvider.get(), bindUserInfoDataCacheProvider.get());
    }

    private SendLogsToThePortalUseCase sendLogsToThePortalUseCase() {
      return new SendLogsToThePortalUseCase(portalLogsServiceFactoryImpl());
    }

    private CustomImageUrlHelper customImageUrlHelper() {
      return UtilsModule_ProvideCustomImageHelperFactory.provideCustomImageHelper(utilsModule, configurationRepositoryProvider.get());
    }

    /**
     * New on every call, but its only caller is the NavigationRepository case, which DoubleCheck
     * runs once.
     */
    private NavigationItemsLocalDataSource navigationItemsLocalDataSource() {
      return new NavigationItemsLocalDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideSharedPrefsProvider.get(), provideStringUtilsProvider.get(), provideMoshiProvider.get());
    }

    private SingleAppAnalytics singleAppAnalytics() {
      return new SingleAppAnalytics(analyticsController());
    }

    private MainAnalytics mainAnalytics() {
      return new MainAnalytics(analyticsController());
    }

    private SessionServiceFactoryImpl sessionServiceFactoryImpl() {
      return new SessionServiceFactoryImpl(retrofitHelperFactoryProvider.get());
    }

    private AccountServiceFactoryImpl accountServiceFactoryImpl() {
      return new AccountServiceFactoryImpl(retrofitHelperFactoryProvider.get(), configurationRepositoryProvider.get());
    }

    private AppEventsAnalytics appEventsAnalytics() {
      return new AppEventsAnalytics(analyticsController());
    }

    /**
     * No caching: every analytics wrapper gets its own AnalyticsController around a new
     * AnalyticsBackend. Any state a controller keeps is not shared between wrappers.
     */
    private AnalyticsController analyticsController() {
      return new AnalyticsController(new AnalyticsBackend());
    }

    /**
     * Root switch over ids 0 to 37. Each case builds one binding from its dependencies at get()
     * time, and an unknown id throws AssertionError. Most cases are reached through a DoubleCheck
     * field, so they run once per root component.
     */
    @SuppressWarnings("unchecked")
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          // Takes seven collaborators. configurationServiceFactoryImpl() adds an unscoped service
          // factory, while the rest are singletons or the application context.
          case 0: { // com.dalneria.stringresource.repository.StringResourceRepository
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNull(context);
            return (T) new StringResourceRepository(singletonCImpl.configurationRepositoryProvider.get(), context, singletonCImpl.provideMoshiProvider.get(), singletonCImpl.provideStringResourceDaoProvider.get(), singletonCImpl.configurationServiceFactoryImpl(), singletonCImpl.provideLoggerProvider.get(), singletonCImpl.provideSharedPrefsProvider.get());
          }

          case 1: // com.dalneria.configuration.ConfigurationRepository
          // Combines a Firebase-backed source and a local source. Building it forces
          // FirebaseDatabase and, through it, FirebaseApp and the FirebaseOptions chain.
          return (T) new ConfigurationRepository(singletonCImpl.firebaseConfigurationDataSource(), singletonCImpl.localConfigurationDataSource(), singletonCImpl.provideSharedPrefsProvider.get(), singletonCImpl.singleAppAnalytics(), singletonCImpl.provideMoshiProvider.get());

          case 2: // com.google.firebase.database.FirebaseDatabase
          return (T) FirebaseModule_ProvideFirebaseDatabaseFactory.provideFirebaseDatabase(singletonCImpl.provideFirebaseAppProvider.get());

          // firebaseOptions() reads the DoubleCheck FirebaseConfiguration (id 4), so the app and
          // its options are built from one configuration object.
          case 3: { // com.google.firebase.FirebaseApp
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNull(context);
            return (T) FirebaseModule_ProvideFirebaseAppFactory.provideFirebaseApp(context, singletonCImpl.firebaseOptions());
          }

          case 4: // com.dalneria.casino.FirebaseConfigurationImpl
          return (T) new FirebaseConfigurationImpl();

          case 5: // com.squareup.moshi.Moshi
          return (T) NetworkModule_ProvideMoshiFactory.provideMoshi();

          // Plain preferences storage. Case 22 has the same KeyValueStorage type but builds
          // EncryptedPrefsStorage.
          case 6: { // com.dalneria.data.storage.KeyValueStorage
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNull(context);
            return (T) new SharedPrefsStorage(context);
          }

          case 7: // com.dalneria.database.dao.StringResourceDao
          return (T) DbModule_ProvideStringResourceDaoFactory.provideStringResourceDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 8: { // com.dalneria.database.AppDatabase
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNull(context);
            return (T) DbModule_ProvideAppDatabaseFactory.provideAppDatabase(context);
          }

          case 9: // com.dalneria.network.retrofit.RetrofitHelper.RetrofitHelperFactory
          // create builds a new RetrofitHelper for each base URL. Every helper shares the one
          // OkHttpClient, both converter factories and both call-adapter factories, so the client
          // is first built on the first create call, not when the factory is built.
          return (T) new RetrofitHelper.RetrofitHelperFactory() {
            @Override
            public RetrofitHelper create(String baseUrl) {
              return new RetrofitHelper(singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.provideScalarsConverterFactoryProvider.get(), singletonCImpl.provideMoshiConverterFactoryProvider.get(), singletonCImpl.provideRxJava3CallAdapterFactoryProvider.get(), singletonCImpl.provideCoroutineCallAdapterFactoryProvider.get(), baseUrl);
            }
          };

          case 10: // okhttp3.OkHttpClient
          // Takes the logging, unauthorised, connection and proxy interceptors plus the basic
          // authenticator. The client is also handed to the Coil ImageLoader in case 31.
          return (T) NetworkModule_ProvideHttpClientFactory.provideHttpClient(singletonCImpl.loggingInterceptor(), singletonCImpl.unauthorisedInterceptor(), singletonCImpl.connectionInterceptor(), singletonCImpl.cloudflareInterceptor(), singletonCImpl.basicAuthenticator());

          case 11: // com.dalneria.logging.domain.Logger
          // The logger depends on the LoggerRepository singleton (id 12). That repository builds
          // saveLogsToDBUseCase(), so the first logger request also builds the portal logs DAO and
          // the session caches.
          return (T) UtilsModule_ProvideLoggerFactory.provideLogger(singletonCImpl.utilsModule, singletonCImpl.provideLoggerRepositoryProvider.get());

          case 12: { // com.dalneria.logging.data.LoggerRepositoryImpl
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNull(context);
            // Takes seven collaborators, including a new BuildConfigProvider and the web session
            // cache singleton (id 15).
            return (T) new LoggerRepositoryImpl(context, singletonCImpl.provideSharedPrefsProvider.get(), new BuildConfigProvider(), singletonCImpl.provideMoshiProvider.get(), singletonCImpl.saveLogsToDBUseCase(), singletonCImpl.checkPortalLogsUseCase(), singletonCImpl.bindWebSessionDataCacheProvider.get());
          }

          case 13: // com.dalneria.database.dao.PortalLogsDao
          return (T) DbModule_ProvidePortalLogsDaoFactory.providePortalLogsDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 14: // com.dalneria.data.session.UserSessionDataCacheImpl
          return (T) new UserSessionDataCacheImpl();

          case 15: // com.dalneria.data.session.WebSessionStateDataCacheImpl
          return (T) new WebSessionStateDataCacheImpl();

          case 16: // retrofit2.converter.scalars.ScalarsConverterFactory
          return (T) NetworkModule_ProvideScalarsConverterFactoryFactory.provideScalarsConverterFactory();

          case 17: // retrofit2.converter.moshi.MoshiConverterFactory
          return (T) NetworkModule_ProvideMoshiConverterFactoryFactory.provideMoshiConverterFactory(singletonCImpl.provideMoshiProvider.get());

          case 18: // retrofit2.CallAdapter.Factory
          return (T) NetworkModule_ProvideRxJava3CallAdapterFactoryFactory.provideRxJava3CallAdapterFactory();

          case 19: // retrofit2.CallAdapter.Factory
          return (T) NetworkModule_ProvideCoroutineCallAdapterFactoryFactory.provideCoroutineCallAdapterFactory();

          case 20: // com.dalneria.portallogs.worker.LogsDelegateWorkerFactory
          // The worker factory receives one SendLogsToThePortalUseCase, built when the application
          // is first injected.
          return (T) new LogsDelegateWorkerFactory(singletonCImpl.sendLogsToThePortalUseCase());

          case 21: // com.dalneria.database.dao.GeoComplyTechnicalErrorDao
          return (T) DbModule_ProvideGeoComplyTechnicalErrorDaoFactory.provideGeoComplyTechnicalErrorDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 22: { // com.dalneria.data.storage.KeyValueStorage
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNull(context);
            return (T) new EncryptedPrefsStorage(context);
          }

          case 23: // com.dalneria.data.repository.UiCommandsRepositoryImpl
          return (T) new UiCommandsRepositoryImpl();

          case 24: // com.dalneria.data.repository.NotificationsRepositoryImpl
          return (T) new NotificationsRepositoryImpl();

          case 25: // com.dalneria.data.repository.PrefillParamsRepositoryImpl
          return (T) new PrefillParamsRepositoryImpl();

          case 26: { // com.dalneria.network.state.SingleCallbackConnectionStateTracker
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNull(context);
            return (T) new SingleCallbackConnectionStateTracker(context);
          }

          case 27: // com.dalneria.navigation.repository.NavigationRepository
          // The local source is built here and the remote source comes from its singleton (id 29).
          // The image helper and MainAnalytics are fresh objects held for the repository's
          // lifetime.
          return (T) new NavigationRepository(singletonCImpl.navigationItemsLocalDataSource(), singletonCImpl.navigationItemRemoteDataSourceProvider.get(), singletonCImpl.customImageUrlHelper(), singletonCImpl.mainAnalytics());

          case 28: { // com.dalneria.domain.utils.StringUtils
            UtilsModule module = singletonCImpl.utilsModule;
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNull(context);
            return (T) UtilsModule_ProvideStringUtilsFactory.provideStringUtils(module, context);
          }

          case 29: // com.dalneria.navigation.datasource.remote.NavigationItemRemoteDataSource
          return (T) new NavigationItemRemoteDataSource(singletonCImpl.configurationServiceFactoryCoroutineImplProvider.get());

          case 30: // com.dalneria.navigation.service.ConfigurationServiceFactoryCoroutineImpl
          return (T) new ConfigurationServiceFactoryCoroutineImpl(singletonCImpl.retrofitHelperFactoryProvider.get(), singletonCImpl.configurationRepositoryProvider.get());

          case 31: { // coil.ImageLoader
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNull(context);
            // Shares the singleton OkHttpClient (id 10), so image loading and Retrofit calls use
            // one client instance.
            return (T) CoilModule_ProvideCoilLoaderFactory.provideCoilLoader(context, singletonCImpl.provideHttpClientProvider.get());
          }

          // This is the CageRepository implementation. Its ValueConverter is a separate object
          // from the one inside remoteConfigMapper().
          case 32: // app.config.ConfigurationRepositoryImpl
          // Combines the remote (id 33) and persistent (id 35) ConfigurationDataSource singletons
          // with the in-memory cache (id 36).
          return (T) new ConfigurationRepositoryImpl(singletonCImpl.bindConfigurationRemoteDataSourceProvider.get(), singletonCImpl.bindConfigurationPersistentDataSourceProvider.get(), singletonCImpl.repositoryConfigMapper(), new ValueConverter(), singletonCImpl.provideInMemoryDataCacheProvider.get());

          case 33: // com.dalneria.cages.data.ConfigurationRemoteDataSource
          // Receives two separate ValueConverter objects, one inside remoteConfigMapper() and one
          // passed directly, along with the BuildConfigFacade singleton (id 34).
          return (T) new ConfigurationRemoteDataSource(singletonCImpl.provideFirebaseDatabaseProvider.get(), singletonCImpl.remoteConfigMapper(), new ValueConverter(), singletonCImpl.bindBuildConfigFacadeProvider.get());

          case 34: // com.dalneria.buildconfig.BuildConfigProvider
          return (T) new BuildConfigProvider();

          case 35: // com.dalneria.cages.data.ConfigurationPersistentDataSource
          // Reads through a new AssetReader on the application context and parses with its own
          // ConfigParser, separate from the one inside repositoryConfigMapper().
          return (T) new ConfigurationPersistentDataSource(singletonCImpl.assetReader(), singletonCImpl.persistentConfigMapper(), new ConfigParser(), singletonCImpl.provideMoshiProvider.get());

          case 36: // com.dalneria.cages.cache.InMemoryDataCache
          // The cache reads time through the TimeProvider singleton (id 37), so every caller of
          // InMemoryDataCache shares one cache and one clock.
          return (T) new InMemoryDataCacheImpl(singletonCImpl.bindTimeProvider.get());

          case 37: // com.dalneria.cages.cache.TimeProviderImpl
          return (T) new TimeProviderImpl();

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
