package com.dalneria.logging.data;

import ad.a_2;

import android.content.Context;

import ca.KeyValueStorage;

import com.dalneria.buildconfig.BuildConfigProvider;
import com.dalneria.portallogs.domain.usecases.CheckPortalLogsUseCase;
import com.dalneria.portallogs.domain.usecases.SaveLogsToDBUseCase;

import ea.z_2;

import q9.WebPageState;

/**
 * Holds seven dependency sources unchanged. Each get() reads every source once and passes the
 * results to the constructor in a fixed order.
 */
public final class LoggerRepositoryImpl_Factory implements a_2<LoggerRepositoryImpl> {
  private final a_2<Context> contextProvider;

  private final a_2<KeyValueStorage> keyValueStorageProvider;

  private final a_2<BuildConfigProvider> buildConfigProvider;

  private final a_2<z_2> moshiProvider;

  private final a_2<SaveLogsToDBUseCase> saveLogsToDBUseCaseProvider;

  private final a_2<CheckPortalLogsUseCase> checkPortalLogsUseCaseProvider;

  /**
   * The name speaks of a session state cache, but the type is WebPageState. It goes in as the last
   * constructor argument.
   */
  private final a_2<WebPageState> webSessionStateDataCacheProvider;

  public LoggerRepositoryImpl_Factory(a_2<Context> contextProvider,
      a_2<KeyValueStorage> keyValueStorageProvider,
      a_2<BuildConfigProvider> buildConfigProvider, a_2<z_2> moshiProvider,
      a_2<SaveLogsToDBUseCase> saveLogsToDBUseCaseProvider,
      a_2<CheckPortalLogsUseCase> checkPortalLogsUseCaseProvider,
      a_2<WebPageState> webSessionStateDataCacheProvider) {
    this.contextProvider = contextProvider;
    this.keyValueStorageProvider = keyValueStorageProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.moshiProvider = moshiProvider;
    this.saveLogsToDBUseCaseProvider = saveLogsToDBUseCaseProvider;
    this.checkPortalLogsUseCaseProvider = checkPortalLogsUseCaseProvider;
    this.webSessionStateDataCacheProvider = webSessionStateDataCacheProvider;
  }

  @Override
  public LoggerRepositoryImpl get() {
    // The order must match newInstance and the LoggerRepositoryImpl constructor. All seven types
    // differ, so putting them in the wrong order fails to compile rather than wiring the wrong
    // values.
    return newInstance(contextProvider.get(), keyValueStorageProvider.get(), buildConfigProvider.get(), moshiProvider.get(), saveLogsToDBUseCaseProvider.get(), checkPortalLogsUseCaseProvider.get(), webSessionStateDataCacheProvider.get());
  }

  public static LoggerRepositoryImpl_Factory create(a_2<Context> contextProvider,
      a_2<KeyValueStorage> keyValueStorageProvider,
      a_2<BuildConfigProvider> buildConfigProvider, a_2<z_2> moshiProvider,
      a_2<SaveLogsToDBUseCase> saveLogsToDBUseCaseProvider,
      a_2<CheckPortalLogsUseCase> checkPortalLogsUseCaseProvider,
      a_2<WebPageState> webSessionStateDataCacheProvider) {
    return new LoggerRepositoryImpl_Factory(contextProvider, keyValueStorageProvider, buildConfigProvider, moshiProvider, saveLogsToDBUseCaseProvider, checkPortalLogsUseCaseProvider, webSessionStateDataCacheProvider);
  }

  public static LoggerRepositoryImpl newInstance(Context context,
      KeyValueStorage keyValueStorage, BuildConfigProvider buildConfigProvider, z_2 moshi,
      SaveLogsToDBUseCase saveLogsToDBUseCase, CheckPortalLogsUseCase checkPortalLogsUseCase,
      WebPageState webSessionStateDataCache) {
    // Nothing is kept here, so every call creates a separate repository.
    return new LoggerRepositoryImpl(context, keyValueStorage, buildConfigProvider, moshi, saveLogsToDBUseCase, checkPortalLogsUseCase, webSessionStateDataCache);
  }
}
