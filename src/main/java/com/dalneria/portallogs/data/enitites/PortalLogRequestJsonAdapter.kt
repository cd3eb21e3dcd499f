/*
 * Reads and writes one PortalLogRequest as a JSON object for Moshi. The names array fixes both the
 * JSON keys and the order of the constructor arguments: indexes 0 to 4 are the non-null fields and
 * 5 to 8 the nullable ones. fromJson collects the values by index, and toJson writes them in the
 * same order.
 */
package com.dalneria.portallogs.data.enitites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PortalLogRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PortalLogRequest>() {
  private val names = arrayOf("serverDate", "message", "type", "logid", "cageCode", "page",
      "nativeView", "playerId", "sessionId")

  private val options: JsonReader.Options = JsonReader.Options.of(*names)

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "serverDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "page")

  override fun fromJson(reader: JsonReader): PortalLogRequest {
    val values = arrayOfNulls<String>(names.size)
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a known key and -1 for any other key, which falls to the
      // skip branch. A JSON null for a required key throws at once, so "message": null fails while
      // "page": null just stores null.
      val index = reader.selectName(options)
      when {
        index in 0..4 -> values[index] = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull(names[index], names[index], reader)
        index > 4 -> values[index] = nullableStringAdapter.fromJson(reader)
        else -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that is absent from the object throws here, for example an object without
    // "cageCode". Nullable keys may be absent and stay null.
    for (index in 0..4) {
      if (values[index] == null) throw Util.missingProperty(names[index], names[index], reader)
    }
    return PortalLogRequest(values[0]!!, values[1]!!, values[2]!!, values[3]!!, values[4]!!,
        values[5], values[6], values[7], values[8])
  }

  override fun toJson(writer: JsonWriter, value_: PortalLogRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    val values = arrayOf(value_.serverDate, value_.message, value_.type, value_.logid,
        value_.cageCode, value_.page, value_.nativeView, value_.playerId, value_.sessionId)
    writer.beginObject()
    for (index in names.indices) {
      writer.name(names[index])
      if (index <= 4) stringAdapter.toJson(writer, values[index]!!)
      else nullableStringAdapter.toJson(writer, values[index])
    }
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PortalLogRequest)"
}
