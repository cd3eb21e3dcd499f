/*
 * Converts CloudflareServiceToken to and from a JSON object with the keys ID and SECRET. fromJson
 * reads the object once and clears a bit in a mask for each known key it finds. It skips unknown
 * keys and throws on explicit nulls. With both keys present it calls the primary constructor.
 * Otherwise it passes the mask to a cached default-argument constructor, so absent fields become
 * empty strings. toJson always writes both keys, ID first.
 */
package com.dalneria.firebase.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CloudflareServiceTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CloudflareServiceToken>() {
  /**
   * selectName returns 0 for ID and 1 for SECRET, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID", "SECRET")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ID")

  @Volatile
  private var constructorRef: Constructor<CloudflareServiceToken>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CloudflareServiceToken)"

  override fun fromJson(reader: JsonReader): CloudflareServiceToken {
    var ID: String? = null
    var SECRET: String? = null
    // Starts as all ones; ID clears bit 0 and SECRET clears bit 1.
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
          // A JSON null for ID is an error rather than a reason to use the default.
          ID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ID", "ID", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          SECRET = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("SECRET", "SECRET",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffffffc means both keys were read. An object with only SECRET leaves
    // 0xfffffffd, and the set bit 0 makes ID default to an empty string.
    return if (mask0 == 0xfffffffc.toInt()) {
      CloudflareServiceToken(
          ID = ID as String,
          SECRET = SECRET as String
      )
    } else {
      // The constructor is found by reflection on first need and kept in the volatile field for
      // later calls.
      val localConstructor: Constructor<CloudflareServiceToken> = this.constructorRef ?:
          CloudflareServiceToken::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          ID,
          SECRET,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected outright instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CloudflareServiceToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ID")
    stringAdapter.toJson(writer, value_.ID)
    writer.name("SECRET")
    stringAdapter.toJson(writer, value_.SECRET)
    writer.endObject()
  }
}
