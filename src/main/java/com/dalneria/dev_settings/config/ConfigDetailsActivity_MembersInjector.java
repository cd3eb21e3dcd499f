package com.dalneria.dev_settings.config;

import inject.Provider2;

import com.dalneria.buildconfig.BuildConfigProvider;

import injection.FieldInjector;

import session.UserInfo;
import session.WebPageState;

public final class ConfigDetailsActivity_MembersInjector implements FieldInjector<ConfigDetailsActivity> {
  private final Provider2<UserInfo> userInfoProvider;

  private final Provider2<WebPageState> webPageStateProvider;

  private final Provider2<BuildConfigProvider> buildConfigProvider;

  public ConfigDetailsActivity_MembersInjector(Provider2<UserInfo> userInfoProvider,
      Provider2<WebPageState> webPageStateProvider,
      Provider2<BuildConfigProvider> buildConfigProvider) {
    this.userInfoProvider = userInfoProvider;
    this.webPageStateProvider = webPageStateProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  /**
   * The return type is the interface, so callers depend only on FieldInjector.
   */
  public static FieldInjector<ConfigDetailsActivity> create(
      Provider2<UserInfo> userInfoProvider, Provider2<WebPageState> webPageStateProvider,
      Provider2<BuildConfigProvider> buildConfigProvider) {
    return new ConfigDetailsActivity_MembersInjector(userInfoProvider, webPageStateProvider, buildConfigProvider);
  }

  @Override
  public void injectMembers(ConfigDetailsActivity instance) {
    // The three fields are overwritten in this order. If one provider throws, the fields after it
    // stay unassigned.
    injectUserInfo(instance, userInfoProvider.get());
    injectWebPageState(instance, webPageStateProvider.get());
    injectBuildConfigProvider(instance, buildConfigProvider.get());
  }

  /**
   * These static setters assign the fields directly, so the fields must stay visible within this
   * package. Making them private breaks this class.
   */
  public static void injectUserInfo(ConfigDetailsActivity instance, UserInfo userInfo) {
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
