package com.dalneria.portallogs.domain.usecases;

import ad.a_2;

import com.dalneria.portallogs.data.repository.PortalLogsServiceFactoryImpl;

/**
 * Unlike the other log use cases, this takes PortalLogsServiceFactoryImpl itself rather than
 * PortalLogsServiceFactory. A different binding for that type does not reach it.
 */
public final class SendLogsToThePortalUseCase_Factory implements a_2<SendLogsToThePortalUseCase> {
  private final a_2<PortalLogsServiceFactoryImpl> portalLogsServiceFactoryProvider;

  public SendLogsToThePortalUseCase_Factory(
      a_2<PortalLogsServiceFactoryImpl> portalLogsServiceFactoryProvider) {
    this.portalLogsServiceFactoryProvider = portalLogsServiceFactoryProvider;
  }

  @Override
  public SendLogsToThePortalUseCase get() {
    return newInstance(portalLogsServiceFactoryProvider.get());
  }

  public static SendLogsToThePortalUseCase_Factory create(
      a_2<PortalLogsServiceFactoryImpl> portalLogsServiceFactoryProvider) {
    return new SendLogsToThePortalUseCase_Factory(portalLogsServiceFactoryProvider);
  }

  public static SendLogsToThePortalUseCase newInstance(
      PortalLogsServiceFactoryImpl portalLogsServiceFactory) {
    return new SendLogsToThePortalUseCase(portalLogsServiceFactory);
  }
}
