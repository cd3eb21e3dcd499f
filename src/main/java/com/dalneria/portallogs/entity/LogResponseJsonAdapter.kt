/*
 * Converts LogResponse to and from JSON by hand, with "response" as the only required string
 * field. fromJson walks the object key by key and skips any unknown key. toJson always writes that
 * single key.
 */
package com.dalneria.portallogs.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class LogResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LogResponse>() {
  /**
   * selectName returns 0 for "response" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("response")

  private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, emptySet(),
      "response")

  public override fun fromJson(reader: JsonReader): LogResponse {
    var response: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here instead of being stored, so a present key always yields a
          // non-null string.
          response = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("response", "response", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, response is still null and construction fails with a
    // missing-property error; if the key appeared twice, the last value wins.
    return LogResponse(
        response = response ?: throw Util.missingProperty("response", "response", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LogResponse?): Unit {
    if (value_ == null) {
      // Null values are rejected, so writing a nullable value needs the nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("response")
    stringAdapter.toJson(writer, value_.response)
    writer.endObject()
  }

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("LogResponse").append(')')
    }
}
