/*
 * Converts an update notice to and from a JSON object with two fields, handing the date and the
 * number to adapters that Moshi supplies at construction. Reading matches each name against a
 * fixed option list and builds the notice only after the whole object has been read. Writing
 * always emits both fields in the same order.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("DEPRECATION")
class SystemUpdateResponse_UpdateNoticeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemUpdateResponse.UpdateNotice>() {
  /**
   * The index order here is what selectName returns: 0 for the start time and 1 for the duration.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updateStartTime",
      "updateDurationMin")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "updateStartTime")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "updateDurationMin")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SystemUpdateResponse.UpdateNotice").append(')') }

  override fun fromJson(reader: JsonReader): SystemUpdateResponse.UpdateNotice {
    var updateStartTime: Date? = null
    var updateDurationMin: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> updateStartTime = nullableDateAdapter.fromJson(reader)
        // An explicit JSON null for the duration is rejected here, while a null start time is
        // accepted.
        1 -> updateDurationMin = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("updateDurationMin", "updateDurationMin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A duration missing from the object fails here, but a missing start time just stays null.
    return SystemUpdateResponse.UpdateNotice(
        updateStartTime = updateStartTime,
        updateDurationMin = updateDurationMin ?:
            throw Util.missingProperty("updateDurationMin", "updateDurationMin", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: SystemUpdateResponse.UpdateNotice?) {
    // A null notice is refused rather than written as JSON null.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateStartTime")
    nullableDateAdapter.toJson(writer, `value`.updateStartTime)
    writer.name("updateDurationMin")
    longAdapter.toJson(writer, `value`.updateDurationMin)
    writer.endObject()
  }
}
