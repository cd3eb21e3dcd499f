/*
 * Parses and writes NavLoyaltyLevelColorsResponse objects. Each known key is read into a nullable
 * local, and the constructor runs only after the whole object is consumed, so keys may arrive in
 * any order.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NavLoyaltyLevelColorsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NavLoyaltyLevelColorsResponse>() {
  /**
   * The order of these names matters: selectName returns a name's index in this list, and the when
   * branches in fromJson depend on it, so maxLevel maps to 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "textColor", "appColor",
      "minLevel", "maxLevel")

  /**
   * One string adapter serves image, textColor and appColor, and one int adapter serves both level
   * fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "minLevel")

  override fun fromJson(reader: JsonReader): NavLoyaltyLevelColorsResponse {
    var image: String? = null
    var textColor: String? = null
    var appColor: String? = null
    var minLevel: Int? = null
    var maxLevel: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value throws immediately via unexpectedNull; a key
        // that never appears is caught after endObject by missingProperty.
        0 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        1 -> textColor = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("textColor", "textColor", reader)
        2 -> appColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appColor",
            "appColor", reader)
        3 -> minLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minLevel",
            "minLevel", reader)
        4 -> maxLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLevel",
            "maxLevel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five properties are required because the class has no defaults; for example, JSON
    // without maxLevel fails here and names maxLevel, even when the other four values are valid.
    return NavLoyaltyLevelColorsResponse(
        image = image ?: throw Util.missingProperty("image", "image", reader),
        textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
        appColor = appColor ?: throw Util.missingProperty("appColor", "appColor", reader),
        minLevel = minLevel ?: throw Util.missingProperty("minLevel", "minLevel", reader),
        maxLevel = maxLevel ?: throw Util.missingProperty("maxLevel", "maxLevel", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NavLoyaltyLevelColorsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in the same order as the options list, and every one of them is always
    // present.
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("textColor")
    stringAdapter.toJson(writer, value.textColor)
    writer.name("appColor")
    stringAdapter.toJson(writer, value.appColor)
    writer.name("minLevel")
    intAdapter.toJson(writer, value.minLevel)
    writer.name("maxLevel")
    intAdapter.toJson(writer, value.maxLevel)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("NavLoyaltyLevelColorsResponse").append(')') }
}
