/*
 * Reads and writes Api as a JSON object with the keys PORTAL_BASE_URL and LOGGING_BASE_URL.
 * fromJson walks the object once, matches each name against a prebuilt option list, and records
 * which keys appeared in a bit mask. toJson writes both fields in a fixed order. One shared string
 * adapter handles both values, and a default-argument constructor found by reflection is cached
 * for objects that lack a key.
 */
package com.dalneria.firebase.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Api>() {
  /**
   * Index order matters: selectName returns 0 for PORTAL_BASE_URL and 1 for LOGGING_BASE_URL,
   * matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PORTAL_BASE_URL",
      "LOGGING_BASE_URL")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "PORTAL_BASE_URL")

  @Volatile
  private var constructorRef: Constructor<Api>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Api)"

  override fun fromJson(reader: JsonReader): Api {
    var portalBaseUrl: String? = null
    var loggingBaseUrl: String? = null
    // All bits start set; reading a key clears its own bit, bit 0 for the portal URL and bit 1 for
    // the logging URL.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here instead of falling back to the empty default.
          portalBaseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "PORTAL_BASE_URL", "PORTAL_BASE_URL", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          loggingBaseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "LOGGING_BASE_URL", "LOGGING_BASE_URL", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // When both keys are seen the mask is 0xfffffffc and the primary constructor runs. If only the
    // portal key is present, the mask stays 0xfffffffe; its set bit 1 makes the logging URL take
    // its declared default.
    return if (mask0 == 0xfffffffc.toInt()) {
      Api(portalBaseUrl as String, loggingBaseUrl as String)
    } else {
      // The field is looked up once and then reused; the volatile field lets other threads see the
      // cached constructor.
      val localConstructor: Constructor<Api> = this.constructorRef ?:
          Api::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(portalBaseUrl, loggingBaseUrl,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Api?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PORTAL_BASE_URL")
    stringAdapter.toJson(writer, value_.PORTAL_BASE_URL)
    writer.name("LOGGING_BASE_URL")
    stringAdapter.toJson(writer, value_.LOGGING_BASE_URL)
    writer.endObject()
  }
}
