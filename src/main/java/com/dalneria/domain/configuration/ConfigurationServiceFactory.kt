package com.dalneria.domain.configuration

import com.dalneria.data.configuration.entities.GeoLocationConfigurationResponse
import com.dalneria.data.configuration.entities.NavLoyaltyLevelColorsResponse
import com.dalneria.domain.base.ServiceFactory
import com.dalneria.domain.configuration.models.SystemUpdateDomainModel

import request.Request

import flow.Flow

interface ConfigurationServiceFactory : ServiceFactory {
  fun getGeoLocationConfig(): Request<GeoLocationConfigurationResponse>
  fun getNavLoyaltyLevelColorsConfig(): Request<List<NavLoyaltyLevelColorsResponse>>
  /**
   * A separate Request is built for each language passed in.
   */
  fun getTranslations(language: String): Request<Map<String, String>>
  /**
   * Returns a Flow rather than a Request, and emitted values may be null.
   */
  fun getSystemUpdate(): Flow<SystemUpdateDomainModel?>
}
