/*
 * Builds SendNotificationViewModel instances from a UiCommandsRepository provider. get pulls a
 * repository from the provider on each call and passes it to newInstance, so every call returns a
 * new view model. The static create and newInstance let callers build the factory, or a view model
 * directly, without holding a factory instance.
 */
package com.dalneria.dev_settings.notification;

import javax.inject.Provider;

import com.dalneria.domain.contracts.UiCommandsRepository;

public final class SendNotificationViewModel_Factory implements Provider {
    private final Provider<UiCommandsRepository> uiCommandsRepositoryProvider;

    public SendNotificationViewModel_Factory(
            Provider<UiCommandsRepository> uiCommandsRepositoryProvider) {
        this.uiCommandsRepositoryProvider = uiCommandsRepositoryProvider;
    }

    @Override
    public SendNotificationViewModel get() {
        // The repository is fetched per call, so whether view models share one repository depends
        // on the provider's scope.
        return newInstance(uiCommandsRepositoryProvider.get());
    }

    public static SendNotificationViewModel_Factory create(
          Provider<UiCommandsRepository> uiCommandsRepositoryProvider) {
        return new SendNotificationViewModel_Factory(uiCommandsRepositoryProvider);
    }

    public static SendNotificationViewModel newInstance(
            UiCommandsRepository uiCommandsRepository) {
        return new SendNotificationViewModel(uiCommandsRepository);
    }
}
