/*
 * Holds app configuration as immutable data: URLs, user and password fields, language, cage
 * identifiers and verticals, plus nested API endpoints and a token id pair.
 */
package com.dalneria.domain.configuration.models

import com.dalneria.domain.base.model.DomainModel

/**
 * Every property has a default, so ConfigurationDomain() builds with no arguments and callers can
 * set only the fields they have.
 */
data class ConfigurationDomain(
  val api: ApiDomain = ApiDomain(),
  val basePass: String = "",
  val baseUser: String = "",
  val baseUrl: String = "",
  val cageAbbreviation: String = "",
  val cageCode: Int = 0,
  val cloudflareServiceTokenDomain: CloudflareServiceTokenDomain = CloudflareServiceTokenDomain(),
  val language: String = "",
  val portalUrl: String = "",
  val verticals: List<String> = listOf(),
  val supportUrl: String = "",
  val supportsGoogleSignIn: Boolean = false
) : DomainModel {
  /**
   * Like the outer class, both nested models implement DomainModel and give every field a default.
   */
  data class ApiDomain(
    val portalBaseUrl: String = "",
    val loggingBaseUrl: String = "",
  ) : DomainModel
  data class CloudflareServiceTokenDomain(
    val id: String = "",
    val secret: String = ""
  ) : DomainModel
}
