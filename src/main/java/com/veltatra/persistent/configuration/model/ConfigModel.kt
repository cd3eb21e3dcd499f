package com.veltatra.persistent.configuration.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 *
 * Configuration Model Directives
 *
 *
 * @param api : Api Module
 * @param basePassword : base password
 * @param baseUser : base user
 * @param baseUrl : base URL
 * @param cageAbbreviation : cage abbreviation
 * @param cageCode : cage code
 * @param language : Language Code
 * @param portalUrl : portal URL
 * @param verticals : verticals
 * @param supportEmail : support email
 *
 */
@JsonClass(generateAdapter = true)
public data class ConfigModel(
  @Json(name = "API")
  public val api: ApiModel = ApiModel(),
  /**
   *
   *
   * base password
   *
   */
  @Json(name = "BASE_PASS")
  public val basePassword: String = "",
  /**
   *
   *
   * base user
   *
   */
  @Json(name = "BASE_USER")
  public val baseUser: String = "",
  /**
   *
   *
   * base url
   *
   */
  @Json(name = "BASE_URL")
  public val baseUrl: String = "",
  /**
   *
   *
   * cage abbreviation name
   *
   */
  @Json(name = "CAGE_ABBREVIATION")
  public val cageAbbreviation: String = "",
  /**
   *
   *
   * cage code number
   *
   */
  @Json(name = "CAGE_CODE")
  public val cageCode: Int = 0,
  /**
   *
   *
   * language
   *
   */
  @Json(name = "LANGUAGE")
  public val language: String = "",
  /**
   *
   *
   * portal url
   *
   */
  @Json(name = "PORTAL_URL")
  public val portalUrl: String = "",
  /**
   *
   *
   * verticals
   *
   */
  @Json(name = "VERTICALS")
  public val verticals: List<String> = emptyList(),
  /**
   *
   *
   * support email
   *
   */
  @Json(name = "SUPPORT_EMAIL")
  public val supportEmail: String = "",
)
