/*
 * Fills the three injected fields of a ConfigDetailsActivity, each taken from its own provider.
 * injectMembers resolves the providers in a fixed order and assigns each result through a static
 * setter. The setters can also be called alone to assign one field from an existing value, for
 * example in tests.
 */
package com.dalneria.dev_settings.config;

import javax.inject.Provider;

import com.dalneria.buildconfig.BuildConfigProvider;

import dagger.MembersInjector;

import com.dalneria.domain.session.UserInfo;
import com.dalneria.domain.session.WebPageState;

public final class ConfigDetailsActivity_MembersInjector implements MembersInjector<ConfigDetailsActivity> {
  private final Provider<UserInfo> userInfoProvider;

  private final Provider<WebPageState> webPageStateProvider;

  private final Provider<BuildConfigProvider> buildConfigProvider;

  public ConfigDetailsActivity_MembersInjector(Provider<UserInfo> userInfoProvider,
      Provider<WebPageState> webPageStateProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    this.userInfoProvider = userInfoProvider;
    this.webPageStateProvider = webPageStateProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  /**
   * The return type is the interface, so callers depend only on MembersInjector.
   */
  public static MembersInjector<ConfigDetailsActivity> create(
      Provider<UserInfo> userInfoProvider, Provider<WebPageState> webPageStateProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    return new ConfigDetailsActivity_MembersInjector(userInfoProvider, webPageStateProvider, buildConfigProvider);
  }

  @Override
  public void injectMembers(ConfigDetailsActivity instance) {
    // Each call resolves all three providers afresh; the order only matters when a provider has
    // side effects.
    injectUserInfo(instance, userInfoProvider.get());
    injectWebPageState(instance, webPageStateProvider.get());
    injectBuildConfigProvider(instance, buildConfigProvider.get());
  }

  public static void injectUserInfo(ConfigDetailsActivity instance, UserInfo userInfo) {
    // Writes the field directly, so the activity field must not be private.
    instance.userInfo = userInfo;
  }

  public static void injectWebPageState(ConfigDetailsActivity instance,
      WebPageState webPageState) {
    instance.webPageState = webPageState;
  }

  public static void injectBuildConfigProvider(ConfigDetailsActivity instance,
      BuildConfigProvider buildConfigProvider) {
    instance.buildConfigProvider = buildConfigProvider;
  }
}
