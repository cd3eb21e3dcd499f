/*
 * Converts MenuConfig to and from a JSON object with the single key logoFiles, handing the nested
 * value to the LogoFiles adapter that Moshi resolves. It follows the LogoFiles adapter's pattern:
 * an absent key falls back to the constructor default, while an explicit null throws.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MenuConfigJsonAdapter(moshi: Moshi) : JsonAdapter<MenuConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("logoFiles")

  private val logoFilesAdapter: JsonAdapter<LogoFiles> = moshi.adapter(LogoFiles::class.java,
      emptySet(), "logoFiles")

  override fun fromJson(reader: JsonReader): MenuConfig {
    var logoFiles: LogoFiles? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> logoFiles = logoFilesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoFiles",
            "logoFiles", reader)
        -1 -> {
          reader.skipName()
          // Both the name and the value must be skipped so the reader ends up positioned at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (logoFiles != null) MenuConfig(logoFiles) else MenuConfig()
  }

  override fun toJson(writer: JsonWriter, value: MenuConfig?) {
    // Writing a null MenuConfig throws; callers that need null output must wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logoFiles")
    logoFilesAdapter.toJson(writer, value.logoFiles)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MenuConfig").append(')') }
}
