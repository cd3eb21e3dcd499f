/*
 * Moshi adapter for DynamicNextBy. Both keys are required: fromJson keeps each one null until it
 * is read and throws if either is still unset at the end. toJson always writes both keys.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DynamicNextByJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DynamicNextBy>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minNextBy", "minGeoLocationDiff")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "minNextBy")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DynamicNextBy").append(')') }

  override fun fromJson(reader: JsonReader): DynamicNextBy {
    // Null here means "not yet seen"; a repeated key simply overwrites the earlier value.
    var minNextBy: Long? = null
    var minGeoLocationDiff: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once, which is a separate error from the
        // missing-key error thrown after the loop.
        0 -> minNextBy = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("minNextBy", "minNextBy", reader)

        1 -> minGeoLocationDiff = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("minGeoLocationDiff", "minGeoLocationDiff", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped, so extra fields in the payload do not make parsing fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"minNextBy":5} ends with minGeoLocationDiff still null, so missingProperty throws
    // and no object is built.
    return DynamicNextBy(
        minNextBy = minNextBy ?: throw Util.missingProperty("minNextBy", "minNextBy", reader),
        minGeoLocationDiff = minGeoLocationDiff ?: throw
            Util.missingProperty("minGeoLocationDiff", "minGeoLocationDiff", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DynamicNextBy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minNextBy")
    longAdapter.toJson(writer, value_.minNextBy)
    writer.name("minGeoLocationDiff")
    longAdapter.toJson(writer, value_.minGeoLocationDiff)
    writer.endObject()
  }
}
