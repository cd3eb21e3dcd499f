/*
 * Reads and writes a ConfigModel as a flat JSON object of ten upper-case keys, delegating each
 * value to an adapter that Moshi supplies by type. fromJson clears one bit of a mask per key it
 * reads. It calls the plain constructor when all ten keys were read and otherwise the
 * default-argument constructor, which fills in each missing field from its declared default.
 * toJson writes every field in the same key order.
 */
package com.veltatra.persistent.configuration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 *
 *
 * JSON adapter for [ConfigModel]
 *
 */
public class ConfigModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfigModel>() {
  public override fun toString(): String = "GeneratedJsonAdapter(${"ConfigModel"})"
  /**
   * The position of each name is the index that selectName returns, so this order must stay in
   * step with the when branches and with the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("API",
      "BASE_PASS",
      "BASE_USER",
      "BASE_URL",
      "CAGE_ABBREVIATION",
      "CAGE_CODE",
      "LANGUAGE",
      "PORTAL_URL",
      "VERTICALS",
      "SUPPORT_EMAIL")

  private val apiModelAdapter: JsonAdapter<ApiModel> = moshi.
      adapter(ApiModel::class.java, emptySet(), "api")


  private val stringAdapter: JsonAdapter<String> = moshi.
      adapter(String::class.java, emptySet(), "basePassword")


  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cageCode")


  private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "verticals")


  /**
   * Set the first time fromJson takes the fallback branch, so the reflective lookup is paid once
   * per adapter instance.
   */
  private var constructorRef: Constructor<ConfigModel>? = null

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): ConfigModel {
    var api: ApiModel? = null
    var basePassword: String? = null
    var baseUser: String? = null
    var baseUrl: String? = null
    var cageAbbreviation: String? = null
    // Starts at 0 rather than null because reflection cannot pass null into the primitive int
    // parameter; when CAGE_CODE is absent its mask bit stays set and the constructor uses the
    // default anyway.
    var cageCode: Int? = 0
    var language: String? = null
    var portalUrl: String? = null
    var verticals: List<String>? = null
    var supportEmail: String? = null
    // Bit n stands for the n-th constructor parameter, in the order of the options table, and
    // reading a key clears its bit. A JSON null for any key throws instead, so null never replaces
    // a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value; its bit is already clear,
      // so the mask is unaffected.
      when (reader.selectName(options)) {
        0 -> {
          api = apiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("api", "API", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          basePassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basePassword",
              "BASE_PASS", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          baseUser = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseUser",
              "BASE_USER", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          baseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseUrl",
              "BASE_URL", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          cageAbbreviation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "cageAbbreviation", "CAGE_ABBREVIATION", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          cageCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cageCode",
              "CAGE_CODE", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "LANGUAGE", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          portalUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("portalUrl",
              "PORTAL_URL", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          verticals = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verticals",
              "VERTICALS", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          supportEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportEmail",
              "SUPPORT_EMAIL", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 has exactly the low ten bits clear, which happens only when all ten keys were
    // read, so every local is non-null here.
    return if (mask0 == 0xfffffc00.toInt()) {
      ConfigModel(
          api = api!!,
          basePassword = basePassword!!,
          baseUser = baseUser!!,
          baseUrl = baseUrl!!,
          cageAbbreviation = cageAbbreviation!!,
          cageCode = cageCode!!,
          language = language!!,
          portalUrl = portalUrl!!,
          verticals = verticals!!,
          supportEmail = supportEmail!!
      )
    } else {
      // If only API and CAGE_CODE appear, bits 0 and 5 are cleared and the mask is 0xffffffde;
      // each bit still set makes that parameter take its declared default, such as an empty string
      // or an empty list.
      val localConstructor: Constructor<ConfigModel> = this.constructorRef ?:
          ConfigModel::class.java.getDeclaredConstructor(ApiModel::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          api,
          basePassword,
          baseUser,
          baseUrl,
          cageAbbreviation,
          cageCode,
          language,
          portalUrl,
          verticals,
          supportEmail,
          mask0,
          null
      )
    }
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: ConfigModel?) {
    // A null model is refused; callers that want JSON null written must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten keys are written every time, defaults included, so output read back through fromJson
    // takes the plain-constructor branch.
    writer.beginObject()
    writer.name("API")
    apiModelAdapter.toJson(writer, value_.api)
    writer.name("BASE_PASS")
    stringAdapter.toJson(writer, value_.basePassword)
    writer.name("BASE_USER")
    stringAdapter.toJson(writer, value_.baseUser)
    writer.name("BASE_URL")
    stringAdapter.toJson(writer, value_.baseUrl)
    writer.name("CAGE_ABBREVIATION")
    stringAdapter.toJson(writer, value_.cageAbbreviation)
    writer.name("CAGE_CODE")
    intAdapter.toJson(writer, value_.cageCode)
    writer.name("LANGUAGE")
    stringAdapter.toJson(writer, value_.language)
    writer.name("PORTAL_URL")
    stringAdapter.toJson(writer, value_.portalUrl)
    writer.name("VERTICALS")
    listAdapter.toJson(writer, value_.verticals)
    writer.name("SUPPORT_EMAIL")
    stringAdapter.toJson(writer, value_.supportEmail)
    writer.endObject()
  }
}
