/*
 * Builds GetNotificationToDisplayUseCase from a NotificationsRepository resolved at each get()
 * call. RemoveShownNotificationUseCase_Factory and HandleRSIEventUseCase_Factory take the same
 * repository type, so these use cases share that repository when its provider returns one
 * instance.
 */
package com.dalneria.domain.usecases;

import javax.inject.Provider;

import com.dalneria.domain.contracts.NotificationsRepository;

public final class GetNotificationToDisplayUseCase_Factory implements Provider {
  private final Provider<NotificationsRepository> repositoryProvider;

  public GetNotificationToDisplayUseCase_Factory(
      Provider<NotificationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNotificationToDisplayUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetNotificationToDisplayUseCase_Factory create(
      Provider<NotificationsRepository> repositoryProvider) {
    return new GetNotificationToDisplayUseCase_Factory(repositoryProvider);
  }

  public static GetNotificationToDisplayUseCase newInstance(NotificationsRepository repository) {
    return new GetNotificationToDisplayUseCase(repository);
  }
}
