/*
 * Builds LoggerRepositoryImpl from seven dependencies: an Android Context, key-value storage,
 * build configuration, a Moshi instance, two portal-log use cases and a WebPageState. The
 * constructor and the static create keep one Provider per dependency. get resolves all seven at
 * call time and hands them to newInstance, which calls the repository constructor. The
 * constructor, create and newInstance list the dependencies in the same order as the
 * LoggerRepositoryImpl constructor, so a new dependency has to be added at the same position in
 * all of them.
 */
package com.dalneria.logging.data;

import javax.inject.Provider;

import android.content.Context;

import com.dalneria.data.storage.KeyValueStorage;

import com.dalneria.buildconfig.BuildConfigProvider;
import com.dalneria.portallogs.domain.usecases.CheckPortalLogsUseCase;
import com.dalneria.portallogs.domain.usecases.SaveLogsToDBUseCase;

import com.squareup.moshi.Moshi;

import com.dalneria.domain.session.WebPageState;

public final class LoggerRepositoryImpl_Factory implements Provider<LoggerRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<KeyValueStorage> keyValueStorageProvider;

  private final Provider<BuildConfigProvider> buildConfigProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<SaveLogsToDBUseCase> saveLogsToDBUseCaseProvider;

  private final Provider<CheckPortalLogsUseCase> checkPortalLogsUseCaseProvider;

  /**
   * The field name does not match its type: it holds the WebPageState provider, whose value
   * becomes the repository's last constructor argument.
   */
  private final Provider<WebPageState> webSessionStateDataCacheProvider;

  public LoggerRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<KeyValueStorage> keyValueStorageProvider,
      Provider<BuildConfigProvider> buildConfigProvider, Provider<Moshi> moshiProvider,
      Provider<SaveLogsToDBUseCase> saveLogsToDBUseCaseProvider,
      Provider<CheckPortalLogsUseCase> checkPortalLogsUseCaseProvider,
      Provider<WebPageState> webSessionStateDataCacheProvider) {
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
    // Calls get on the seven providers in field order. A provider that returns a new object per
    // call gives each repository fresh dependencies, and a provider that throws stops the build
    // before the constructor runs.
    return newInstance(contextProvider.get(), keyValueStorageProvider.get(), buildConfigProvider.get(), moshiProvider.get(), saveLogsToDBUseCaseProvider.get(), checkPortalLogsUseCaseProvider.get(), webSessionStateDataCacheProvider.get());
  }

  public static LoggerRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<KeyValueStorage> keyValueStorageProvider,
      Provider<BuildConfigProvider> buildConfigProvider, Provider<Moshi> moshiProvider,
      Provider<SaveLogsToDBUseCase> saveLogsToDBUseCaseProvider,
      Provider<CheckPortalLogsUseCase> checkPortalLogsUseCaseProvider,
      Provider<WebPageState> webSessionStateDataCacheProvider) {
    return new LoggerRepositoryImpl_Factory(contextProvider, keyValueStorageProvider, buildConfigProvider, moshiProvider, saveLogsToDBUseCaseProvider, checkPortalLogsUseCaseProvider, webSessionStateDataCacheProvider);
  }

  /**
   * Builds the repository straight from instances the caller already holds, without going through
   * any Provider.
   */
  public static LoggerRepositoryImpl newInstance(Context context,
      KeyValueStorage keyValueStorage, BuildConfigProvider buildConfigProvider, Moshi moshi,
      SaveLogsToDBUseCase saveLogsToDBUseCase, CheckPortalLogsUseCase checkPortalLogsUseCase,
      WebPageState webSessionStateDataCache) {
    return new LoggerRepositoryImpl(context, keyValueStorage, buildConfigProvider, moshi, saveLogsToDBUseCase, checkPortalLogsUseCase, webSessionStateDataCache);
  }
}
