/*
 * Reads and writes a ConfigsModel, whose only content is the configs object mapping string keys to
 * ConfigModel values. Each map value is passed to the adapter that the Moshi instance supplies for
 * ConfigModel, so defaults and null checks for each entry are applied there.
 */
package com.veltatra.persistent.configuration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.io.IOException

/**
 *
 *
 * JSON adapter for [ConfigsModel]
 *
 */
public class ConfigsModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfigsModel>() {
  public override fun toString(): String = "GeneratedJsonAdapter(${"ConfigsModel"})"
  private val options: JsonReader.Options = JsonReader.Options.
      of("configs")

  private val mapAdapter: JsonAdapter<Map<String, ConfigModel>> = moshi.
      adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      ConfigModel::class.java), emptySet(), "configs")


  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): ConfigsModel {
    var configs: Map<String, ConfigModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> configs = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configs", "configs",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // configs has no default, so no mask or reflective constructor is needed: an absent key throws
    // missingProperty here, and a JSON null has already thrown unexpectedNull in the loop.
    return ConfigsModel(
        configs = configs ?: throw Util.missingProperty("configs", "configs", reader)
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: ConfigsModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("configs")
    mapAdapter.toJson(writer, value_.configs)
    writer.endObject()
  }
}
