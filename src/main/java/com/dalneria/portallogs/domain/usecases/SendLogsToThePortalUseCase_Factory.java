/*
 * Supplies SendLogsToThePortalUseCase instances built around a PortalLogsServiceFactoryImpl. get()
 * pulls the service factory from the held provider on each call and passes it to newInstance, so
 * each get() creates a new use case.
 */
package com.dalneria.portallogs.domain.usecases;

import javax.inject.Provider;

import com.dalneria.portallogs.data.repository.PortalLogsServiceFactoryImpl;

public final class SendLogsToThePortalUseCase_Factory implements Provider<SendLogsToThePortalUseCase> {
  /**
   * Unlike the save and update use case factories, this one asks for the concrete
   * PortalLogsServiceFactoryImpl, not the PortalLogsServiceFactory interface.
   */
  private final Provider<PortalLogsServiceFactoryImpl> portalLogsServiceFactoryProvider;

  public SendLogsToThePortalUseCase_Factory(
      Provider<PortalLogsServiceFactoryImpl> portalLogsServiceFactoryProvider) {
    this.portalLogsServiceFactoryProvider = portalLogsServiceFactoryProvider;
  }

  @Override
  public SendLogsToThePortalUseCase get() {
    return newInstance(portalLogsServiceFactoryProvider.get());
  }

  public static SendLogsToThePortalUseCase_Factory create(
      Provider<PortalLogsServiceFactoryImpl> portalLogsServiceFactoryProvider) {
    return new SendLogsToThePortalUseCase_Factory(portalLogsServiceFactoryProvider);
  }

  public static SendLogsToThePortalUseCase newInstance(
      PortalLogsServiceFactoryImpl portalLogsServiceFactory) {
    return new SendLogsToThePortalUseCase(portalLogsServiceFactory);
  }
}
