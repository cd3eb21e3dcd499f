/*
 * Assembles SendAppEventUseCase from a UiCommandsRepository, a Moshi instance and a Logger. get()
 * resolves the three providers in that order on every call and hands the results to newInstance.
 * create and the constructor take the providers in the same order, and the factory keeps no state
 * beyond them.
 */
package com.dalneria.domain.usecases;

import javax.inject.Provider;

import com.dalneria.domain.contracts.UiCommandsRepository;
import com.dalneria.logging.domain.Logger;

import com.squareup.moshi.Moshi;

public final class SendAppEventUseCase_Factory implements Provider {
  private final Provider<UiCommandsRepository> uiCommandsRepositoryProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<Logger> loggerProvider;

  public SendAppEventUseCase_Factory(Provider<UiCommandsRepository> uiCommandsRepositoryProvider,
      Provider<Moshi> moshiProvider, Provider<Logger> loggerProvider) {
    this.uiCommandsRepositoryProvider = uiCommandsRepositoryProvider;
    this.moshiProvider = moshiProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SendAppEventUseCase get() {
    // A failing provider aborts the call before the use case is built, because all three values
    // are resolved first.
    return newInstance(uiCommandsRepositoryProvider.get(), moshiProvider.get(), loggerProvider.get());
  }

  public static SendAppEventUseCase_Factory create(
      Provider<UiCommandsRepository> uiCommandsRepositoryProvider, Provider<Moshi> moshiProvider,
      Provider<Logger> loggerProvider) {
    return new SendAppEventUseCase_Factory(uiCommandsRepositoryProvider, moshiProvider, loggerProvider);
  }

  public static SendAppEventUseCase newInstance(UiCommandsRepository uiCommandsRepository,
      Moshi moshi, Logger logger) {
    return new SendAppEventUseCase(uiCommandsRepository, moshi, logger);
  }
}
