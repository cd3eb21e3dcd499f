/*
 * Reads and writes Item as a JSON object for Moshi, keeping Item's key names and defaults.
 * fromJson walks the object's names once, dispatches each one by its index in options to a shared
 * delegate adapter, and builds the Item only after endObject. toJson writes all ten keys in a
 * fixed order. The delegate adapters are fetched from the Moshi instance once, at construction,
 * and reused on every call.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [Item] with Moshi.
 */
public class ItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Item>() {
  /**
   * The position of each name here is the case number selectName returns in fromJson, so this list
   * and the when branches must keep the same order; for example "platforms" is index 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "appLabel", "appAction",
      "externalUrl", "link", "image", "fullWidth", "platforms", "conditional", "customImage")

  /**
   * This one String adapter is shared by all six string fields, and booleanAdapter likewise serves
   * both externalUrl and fullWidth.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "externalUrl")

  private val platformAdapter: JsonAdapter<Platform> = moshi.adapter(Platform::class.java,
      emptySet(), "platforms")

  private val conditionalAdapter: JsonAdapter<Conditional> = moshi.adapter(Conditional::class.java,
      emptySet(), "conditional")

  /**
   * Each local starts at Item's default, and type and platforms start at null because they have
   * none. An absent key keeps the default, but a key given as JSON null throws unexpectedNull
   * instead of falling back.
   */
  public override fun fromJson(reader: JsonReader): Item {
    var type: String? = null
    var appLabel: String? = ""
    var appAction: String? = ""
    var externalUrl: Boolean = false
    var link: String? = ""
    var image: String? = ""
    var fullWidth: Boolean = false
    var platforms: Platform? = null
    var conditional: Conditional? = Conditional()
    var customImage: String? = ""
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        1 -> appLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appLabel",
            "appLabel", reader)

        2 -> appAction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appAction",
            "appAction", reader)

        3 -> externalUrl = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalUrl",
            "externalUrl", reader)

        4 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)

        5 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)

        6 -> fullWidth = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullWidth",
            "fullWidth", reader)

        7 -> platforms = platformAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platforms",
            "platforms", reader)

        8 -> conditional = conditionalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conditional",
            "conditional", reader)

        9 -> customImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customImage",
            "customImage", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value must both be consumed, or the next hasNext would see the reader
          // stopped in the middle of a pair.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // type and platforms are required, so missingProperty throws if either key never appeared. The
    // other locals start non-null and are only ever given non-null values, so their ?: fallbacks
    // serve only to satisfy the types.
    return Item(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        appLabel = appLabel ?: "",
        appAction = appAction ?: "",
        externalUrl = externalUrl,
        link = link ?: "",
        image = image ?: "",
        fullWidth = fullWidth,
        platforms = platforms ?: throw Util.missingProperty("platforms", "platforms", reader),
        conditional = conditional ?: Conditional(),
        customImage = customImage ?: ""
    )
  }

  /**
   * Every property is written, even one equal to its default, so an Item parsed from only type and
   * platforms comes back out with all ten keys.
   */
  public override fun toJson(writer: JsonWriter, value: Item?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("appLabel")
    stringAdapter.toJson(writer, value.appLabel)
    writer.name("appAction")
    stringAdapter.toJson(writer, value.appAction)
    writer.name("externalUrl")
    booleanAdapter.toJson(writer, value.externalUrl)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("fullWidth")
    booleanAdapter.toJson(writer, value.fullWidth)
    writer.name("platforms")
    platformAdapter.toJson(writer, value.platforms)
    writer.name("conditional")
    conditionalAdapter.toJson(writer, value.conditional)
    writer.name("customImage")
    stringAdapter.toJson(writer, value.customImage)
    writer.endObject()
  }

  /**
   * The argument to buildString only sizes the initial buffer. The text produced is
   * GeneratedJsonAdapter(Item).
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Item").append(')') }
}
