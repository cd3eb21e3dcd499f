/*
 * Builds RemoveShownNotificationUseCase from a NotificationsRepository obtained at each get()
 * call. create stores the provider, and newInstance takes a repository already resolved. Each call
 * constructs a new use case, while whether they share a repository is left to the provider.
 */
package com.dalneria.domain.usecases;

import javax.inject.Provider;

import com.dalneria.domain.contracts.NotificationsRepository;

public final class RemoveShownNotificationUseCase_Factory implements Provider {
  private final Provider<NotificationsRepository> repositoryProvider;

  public RemoveShownNotificationUseCase_Factory(
      Provider<NotificationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveShownNotificationUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RemoveShownNotificationUseCase_Factory create(
      Provider<NotificationsRepository> repositoryProvider) {
    return new RemoveShownNotificationUseCase_Factory(repositoryProvider);
  }

  public static RemoveShownNotificationUseCase newInstance(NotificationsRepository repository) {
    return new RemoveShownNotificationUseCase(repository);
  }
}
