/*
 * Supplies UnauthorisedInterceptor instances for dependency injection, pulling a UserInfo from the
 * held provider on every get() call and handing it to the constructor through newInstance.
 */
package com.dalneria.error;

import javax.inject.Provider;

import com.dalneria.domain.session.UserInfo;

public final class UnauthorisedInterceptor_Factory implements Provider {
  private final Provider<UserInfo> userSessionDataSourceProvider;

  public UnauthorisedInterceptor_Factory(Provider<UserInfo> userSessionDataSourceProvider) {
    this.userSessionDataSourceProvider = userSessionDataSourceProvider;
  }

  @Override
  public UnauthorisedInterceptor get() {
    // The provider is queried on each call, so whether interceptors share one UserInfo depends on
    // how that provider is scoped.
    return newInstance(userSessionDataSourceProvider.get());
  }

  public static UnauthorisedInterceptor_Factory create(
      Provider<UserInfo> userSessionDataSourceProvider) {
    return new UnauthorisedInterceptor_Factory(userSessionDataSourceProvider);
  }

  public static UnauthorisedInterceptor newInstance(UserInfo userSessionDataSource) {
    return new UnauthorisedInterceptor(userSessionDataSource);
  }
}
