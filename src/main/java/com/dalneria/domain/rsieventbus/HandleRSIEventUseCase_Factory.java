/*
 * Assembles a HandleRSIEventUseCase from five dependencies: a Moshi instance, the UI commands,
 * notifications and prefill repositories, and a UserInfo. get() resolves all five providers at
 * call time and passes them to newInstance in constructor order. The constructor and create take
 * the providers in that same order, so adding or reordering a dependency means changing all three
 * signatures together.
 */
package com.dalneria.domain.rsieventbus;

import javax.inject.Provider;

import com.dalneria.domain.contracts.NotificationsRepository;
import com.dalneria.domain.contracts.PrefillParamsRepository;
import com.dalneria.domain.contracts.UiCommandsRepository;

import com.squareup.moshi.Moshi;

import com.dalneria.domain.session.UserInfo;

public final class HandleRSIEventUseCase_Factory implements Provider {
  private final Provider<Moshi> moshiProvider;

  private final Provider<UiCommandsRepository> commandsRepositoryProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<PrefillParamsRepository> prefillParamsRepositoryProvider;

  private final Provider<UserInfo> userSessionDataSourceProvider;

  /**
   * The fields are final and set only here, so one factory keeps returning use cases wired to the
   * same five providers.
   */
  public HandleRSIEventUseCase_Factory(Provider<Moshi> moshiProvider,
      Provider<UiCommandsRepository> commandsRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<PrefillParamsRepository> prefillParamsRepositoryProvider,
      Provider<UserInfo> userSessionDataSourceProvider) {
    this.moshiProvider = moshiProvider;
    this.commandsRepositoryProvider = commandsRepositoryProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.prefillParamsRepositoryProvider = prefillParamsRepositoryProvider;
    this.userSessionDataSourceProvider = userSessionDataSourceProvider;
  }

  @Override
  public HandleRSIEventUseCase get() {
    // Java evaluates the arguments left to right, so the providers run in this order, and a
    // provider that throws stops construction before the use case exists.
    return newInstance(moshiProvider.get(), commandsRepositoryProvider.get(), notificationsRepositoryProvider.get(), prefillParamsRepositoryProvider.get(), userSessionDataSourceProvider.get());
  }

  public static HandleRSIEventUseCase_Factory create(Provider<Moshi> moshiProvider,
      Provider<UiCommandsRepository> commandsRepositoryProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<PrefillParamsRepository> prefillParamsRepositoryProvider,
      Provider<UserInfo> userSessionDataSourceProvider) {
    return new HandleRSIEventUseCase_Factory(moshiProvider, commandsRepositoryProvider, notificationsRepositoryProvider, prefillParamsRepositoryProvider, userSessionDataSourceProvider);
  }

  public static HandleRSIEventUseCase newInstance(Moshi moshi,
      UiCommandsRepository commandsRepository, NotificationsRepository notificationsRepository,
      PrefillParamsRepository prefillParamsRepository, UserInfo userSessionDataSource) {
    return new HandleRSIEventUseCase(moshi, commandsRepository, notificationsRepository, prefillParamsRepository, userSessionDataSource);
  }
}
