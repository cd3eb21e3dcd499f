package com.dalneria.domain.configuration

import com.dalneria.data.configuration.entities.GeoLocationConfigurationResponse
import com.dalneria.data.configuration.entities.NavLoyaltyLevelColorsResponse
import com.dalneria.domain.base.ServiceFactory
import com.dalneria.domain.configuration.models.SystemUpdateDomainModel

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.flow.Flow

interface ConfigurationServiceFactory : ServiceFactory {
  fun getGeoLocationConfig(): Observable<GeoLocationConfigurationResponse>
  fun getNavLoyaltyLevelColorsConfig(): Observable<List<NavLoyaltyLevelColorsResponse>>
  /**
   * A separate Observable is built for each language passed in.
   */
  fun getTranslations(language: String): Observable<Map<String, String>>
  /**
   * Returns a Flow rather than an Observable.
   */
  fun getSystemUpdate(): Flow<SystemUpdateDomainModel>
}
