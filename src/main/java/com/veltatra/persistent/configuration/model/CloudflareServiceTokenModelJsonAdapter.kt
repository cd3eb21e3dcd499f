/*
 * Reads and writes a CloudflareServiceTokenModel as a JSON object with the keys ID and SECRET. A
 * key that is present must hold a non-null string. fromJson walks the object once and records in a
 * bitmask which keys appeared. It builds the model directly when both appeared and through the
 * Kotlin default-argument constructor otherwise. toJson always writes both fields back, ID first.
 */
package com.veltatra.persistent.configuration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 *
 *
 * Transform from json file to CloudflareServiceToken mapping object
 *
 */
public class CloudflareServiceTokenModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CloudflareServiceTokenModel>() {
  public override fun toString(): String = "GeneratedJsonAdapter(${"CloudflareServiceTokenModel"})"
  private val options: JsonReader.Options =
      JsonReader.Options.of("ID",
      "SECRET")

  private val stringAdapter: JsonAdapter<String> = moshi.
      adapter(String::class.java, emptySet(), "id")


  private var constructorRef: Constructor<CloudflareServiceTokenModel>? = null

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): CloudflareServiceTokenModel {
    var id: String? = null
    var secret: String? = null
    // Each set bit marks a parameter not yet read: bit 0 is id and bit 1 is secret. After both
    // keys have been read, -1 with bits 0 and 1 cleared gives 0xfffffffc, the value checked after
    // the loop.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ID", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          secret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secret", "SECRET",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffc.toInt()) {
      CloudflareServiceTokenModel(
          id = id!!,
          secret = secret!!
      )
    } else {
      // With only ID present the mask ends as 0xfffffffe, so bit 1 is still set and secret takes
      // its declared default; the reflective constructor is looked up once and then reused from
      // constructorRef.
      val localConstructor: Constructor<CloudflareServiceTokenModel> = this.constructorRef ?:
          CloudflareServiceTokenModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          id,
          secret,
          mask0,
          null
      )
    }
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: CloudflareServiceTokenModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ID")
    stringAdapter.toJson(writer, value_.id)
    writer.name("SECRET")
    stringAdapter.toJson(writer, value_.secret)
    writer.endObject()
  }
}
