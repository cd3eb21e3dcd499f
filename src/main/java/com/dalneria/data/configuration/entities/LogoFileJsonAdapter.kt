/*
 * Converts LogoFile to and from JSON whose upper-case keys map onto lower-camel properties.
 * fromJson matches keys through options and starts each value at an empty string, so an absent key
 * keeps that value. toJson always writes all three keys in the same order.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [LogoFile] with Moshi.
 */
public class LogoFileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogoFile>() {
  /**
   * Indices 0 to 2 match the when branches in fromJson; for example a "SPORTSBOOK" key selects 2
   * and fills sportBook.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CASINO", "DEFAULT",
      "SPORTSBOOK")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "casino")

  public override fun fromJson(reader: JsonReader): LogoFile {
    var casino: String? = ""
    var default: String? = ""
    var sportBook: String? = ""
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each error names both the Kotlin property and the JSON key, so a null under "CASINO" is
        // reported as casino and CASINO.
        0 -> casino = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("casino",
            "CASINO", reader)

        1 -> default = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default",
            "DEFAULT", reader)

        2 -> sportBook = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sportBook",
            "SPORTSBOOK", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No key is required, so an empty object {} gives a LogoFile holding three empty strings.
    return LogoFile(
        casino = casino ?: "",
        default = default ?: "",
        sportBook = sportBook ?: ""
    )
  }

  public override fun toJson(writer: JsonWriter, value: LogoFile?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CASINO")
    stringAdapter.toJson(writer, value.casino)
    writer.name("DEFAULT")
    stringAdapter.toJson(writer, value.default)
    writer.name("SPORTSBOOK")
    stringAdapter.toJson(writer, value.sportBook)
    writer.endObject()
  }

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("LogoFile").append(')') }
}
