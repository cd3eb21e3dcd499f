/*
 * Fills the six injected fields of RushApplication from Dagger providers. injectMembers asks each
 * provider for a value and hands it to a static setter that writes the field directly. The static
 * setters can also be called one at a time to set a single field.
 */
package com.dalneria.casino;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.logging.domain.Logger;
import com.dalneria.portallogs.worker.LogsDelegateWorkerFactory;
import com.dalneria.stringresource.repository.StringResourceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RushApplication_MembersInjector implements MembersInjector<RushApplication> {
  // One provider per injected field; the providers are stored, not resolved, so nothing is created
  // until injectMembers runs.
  private final Provider<StringResourceRepository> stringResourceRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<XtremepushConfigurator> xtremepushConfiguratorProvider;

  private final Provider<LogsDelegateWorkerFactory> workerFactoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<DatadogConfigurator> datadogConfiguratorProvider;

  public RushApplication_MembersInjector(
      Provider<StringResourceRepository> stringResourceRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<XtremepushConfigurator> xtremepushConfiguratorProvider,
      Provider<LogsDelegateWorkerFactory> workerFactoryProvider,
      Provider<Logger> loggerProvider,
      Provider<DatadogConfigurator> datadogConfiguratorProvider) {
    this.stringResourceRepositoryProvider = stringResourceRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.xtremepushConfiguratorProvider = xtremepushConfiguratorProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.datadogConfiguratorProvider = datadogConfiguratorProvider;
  }

  // Does the same as the constructor, returning the injector typed as the MembersInjector
  // interface.
  public static MembersInjector<RushApplication> create(
      Provider<StringResourceRepository> stringResourceRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<XtremepushConfigurator> xtremepushConfiguratorProvider,
      Provider<LogsDelegateWorkerFactory> workerFactoryProvider,
      Provider<Logger> loggerProvider,
      Provider<DatadogConfigurator> datadogConfiguratorProvider) {
    return new RushApplication_MembersInjector(stringResourceRepositoryProvider, configurationRepositoryProvider, xtremepushConfiguratorProvider, workerFactoryProvider, loggerProvider, datadogConfiguratorProvider);
  }

  @Override
  public void injectMembers(RushApplication instance) {
    injectStringResourceRepository(instance, stringResourceRepositoryProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectXtremepushConfigurator(instance, xtremepushConfiguratorProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectDatadogConfigurator(instance, datadogConfiguratorProvider.get());
  }

  public static void injectStringResourceRepository(RushApplication instance,
      StringResourceRepository stringResourceRepository) {
    // Writes the field directly, so RushApplication must keep the field non-private and reachable
    // from this package.
    instance.stringResourceRepository = stringResourceRepository;
  }

  public static void injectConfigurationRepository(RushApplication instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectXtremepushConfigurator(RushApplication instance,
      XtremepushConfigurator xtremepushConfigurator) {
    instance.xtremepushConfigurator = xtremepushConfigurator;
  }

  public static void injectWorkerFactory(RushApplication instance,
      LogsDelegateWorkerFactory workerFactory) {
    // The field is named workerFactory, not after its LogsDelegateWorkerFactory type, so renaming
    // it means changing this setter too.
    instance.workerFactory = workerFactory;
  }

  public static void injectLogger(RushApplication instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectDatadogConfigurator(RushApplication instance,
      DatadogConfigurator datadogConfigurator) {
    // Inside injectMembers this runs last, after the logger is set; a direct call outside
    // injectMembers sets only this field.
    instance.datadogConfigurator = datadogConfigurator;
  }
}
