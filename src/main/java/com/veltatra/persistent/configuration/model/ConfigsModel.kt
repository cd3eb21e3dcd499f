package com.veltatra.persistent.configuration.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 *
 * configs module
 *
 *
 * @param configs : configuration models by key
 *
 */
@JsonClass(generateAdapter = true)
public data class ConfigsModel(
  @Json(name = "configs")
  public val configs: Map<String, ConfigModel>,
)
