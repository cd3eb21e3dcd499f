/*
 * Moshi adapter for GeoLocationConfigurationResponse. Each key it sees clears one mask bit. When
 * both keys appeared, it calls the constructor directly; otherwise the cached defaults constructor
 * supplies an empty list or false for whatever is missing.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GeoLocationConfigurationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GeoLocationConfigurationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dynamicNextBy",
      "enableDynamicNextByAndroid")

  /**
   * Moshi builds this list adapter from its element adapter for DynamicNextBy, so a single element
   * missing a required key fails the whole response.
   */
  private val listOfDynamicNextByAdapter: JsonAdapter<List<DynamicNextBy>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DynamicNextBy::class.java),
      emptySet(), "dynamicNextBy")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enableDynamicNextByAndroid")

  @Volatile
  private var constructorRef: Constructor<GeoLocationConfigurationResponse>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("GeoLocationConfigurationResponse").append(')') }

  override fun fromJson(reader: JsonReader): GeoLocationConfigurationResponse {
    // This starts as null because the list default exists only in the constructor; bit 0 tracks it
    // and bit 1 tracks the flag, and a set bit means "use the default".
    var dynamicNextBy: List<DynamicNextBy>? = null
    var enableDynamicNextByAndroid: Boolean? = false
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dynamicNextBy = listOfDynamicNextByAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("dynamicNextBy", "dynamicNextBy", reader)

          mask = mask and (1.inv())
        }
        1 -> {
          // An explicit null for either key throws instead of using the default.
          enableDynamicNextByAndroid = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("enableDynamicNextByAndroid", "enableDynamicNextByAndroid", reader)

          mask = mask and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has only bits 0 and 1 cleared, so this holds only when both keys appeared, which
    // is what makes the !! below valid.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GeoLocationConfigurationResponse(
          dynamicNextBy = dynamicNextBy!!,
          enableDynamicNextByAndroid = enableDynamicNextByAndroid!!
      )
    }
    // Example: {"enableDynamicNextByAndroid":true} leaves mask at 0xfffffffd; the set bit 0 makes
    // this constructor ignore the null list and use emptyList().
    val localConstructor: Constructor<GeoLocationConfigurationResponse> = this.constructorRef ?:
        GeoLocationConfigurationResponse::class.java.getDeclaredConstructor(List::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        dynamicNextBy,
        enableDynamicNextByAndroid,
        mask,
        null
    )
  }

  /**
   * A null input throws; otherwise both fields are written, with the list going through the
   * element adapter.
   */
  override fun toJson(writer: JsonWriter, value_: GeoLocationConfigurationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dynamicNextBy")
    listOfDynamicNextByAdapter.toJson(writer, value_.dynamicNextBy)
    writer.name("enableDynamicNextByAndroid")
    booleanAdapter.toJson(writer, value_.enableDynamicNextByAndroid)
    writer.endObject()
  }
}
