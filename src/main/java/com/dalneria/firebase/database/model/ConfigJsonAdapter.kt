/*
 * Converts Config to and from a JSON object keyed by twelve uppercase names, passing each value to
 * a per-type adapter fetched from Moshi once at construction. fromJson records which keys it has
 * seen in a bit mask. If all twelve are present it calls the Config constructor directly;
 * otherwise it calls the defaults constructor by reflection, so missing keys take Config's default
 * values. An explicit JSON null for any key throws instead of falling back to the default. toJson
 * always writes all twelve keys, and the reflected constructor is cached in a volatile field
 * shared across calls.
 */
package com.dalneria.firebase.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Config>() {
    /**
     * The position of each name is the index that selectName returns. Index i selects branch i in
     * fromJson and bit 1 shl i in mask0, so adding or reordering a name means changing all three
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("API", "BASE_PASS",
            "BASE_USER", "BASE_URL", "CAGE_ABBREVIATION", "CAGE_CODE",
            "CLOUDFLARE_SERVICE_TOKEN", "LANGUAGE", "PORTAL_URL", "VERTICALS",
            "SUPPORT_URL", "SUPPORTS_GOOGLE_SIGN_IN")

    /**
     * The third argument is only a property label that Moshi uses in lookup error messages.
     */
    private val apiAdapter: JsonAdapter<Api?> = moshi.adapter<Api>(Api::class.java, emptySet(), "API")

    /**
     * One String adapter serves all seven String properties; the BASE_PASS label affects only
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "BASE_PASS")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "CAGE_CODE")

    private val cloudflareServiceTokenAdapter: JsonAdapter<CloudflareServiceToken?> =
            moshi.adapter<CloudflareServiceToken>(CloudflareServiceToken::class.java, emptySet(),
            "CLOUDFLARE_SERVICE_TOKEN")

    /**
     * A Kotlin List<String> is java.util.List at runtime, so the type is built from MutableList
     * with boxed java.lang.String as its element.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>>(Types.newParameterizedType(MutableList::class.java,
            String::class.javaObjectType), emptySet(), "VERTICALS")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "SUPPORTS_GOOGLE_SIGN_IN")

    /**
     * Volatile makes a constructor resolved on one thread visible to others; if two threads race,
     * both look up the same constructor and one write wins harmlessly.
     */
    @Volatile
    private var constructorRef: Constructor<Config>? = null

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Config").append(')')
    }

    override fun fromJson(reader: JsonReader): Config {
        var API: Api? = null
        var BASE_PASS: String? = null
        var BASE_USER: String? = null
        var BASE_URL: String? = null
        var CAGE_ABBREVIATION: String? = null
        // CAGE_CODE and SUPPORTS_GOOGLE_SIGN_IN start as 0 and false, not null, because the
        // defaults constructor takes primitive int and boolean, and a null there would fail
        // unboxing in newInstance. While their mask bits stay set, these starting values are
        // ignored.
        var CAGE_CODE: Int? = 0
        var CLOUDFLARE_SERVICE_TOKEN: CloudflareServiceToken? = null
        var LANGUAGE: String? = null
        var PORTAL_URL: String? = null
        var VERTICALS: List<String>? = null
        var SUPPORT_URL: String? = null
        var SUPPORTS_GOOGLE_SIGN_IN: Boolean? = false
        // All 32 bits start set; reading key i clears bit i, and a bit still set tells the
        // defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options. A repeated key overwrites the
            // earlier value and clears an already-cleared bit.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected with a JsonDataException naming the property,
                    // because every Config property is non-nullable.
                    API = apiAdapter.fromJson(reader) ?: throw unexpectedNull("API", "API", reader)

                    // 0x1u.inv() is 0xFFFFFFFE, so the AND clears only bit 0; each later branch
                    // clears the next bit up to 0x800 for index 11.
                    mask0 = mask0 and (0x1u.inv()).toInt()
                }

                1 -> {
                    BASE_PASS = stringAdapter.fromJson(reader) ?: throw unexpectedNull("BASE_PASS",
                            "BASE_PASS", reader)

                    mask0 = mask0 and (0x2u.inv()).toInt()
                }

                2 -> {
                    BASE_USER = stringAdapter.fromJson(reader) ?: throw unexpectedNull("BASE_USER",
                            "BASE_USER", reader
                    )

                    mask0 = mask0 and (0x4u.inv()).toInt()
                }

                3 -> {
                    BASE_URL = stringAdapter.fromJson(reader) ?: throw unexpectedNull("BASE_URL",
                            "BASE_URL", reader)

                    mask0 = mask0 and (0x8u.inv()).toInt()
                }

                4 -> {
                    CAGE_ABBREVIATION = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "CAGE_ABBREVIATION", "CAGE_ABBREVIATION", reader)

                    mask0 = mask0 and (0x10u.inv()).toInt()
                }

                5 -> {
                    CAGE_CODE = intAdapter.fromJson(reader) ?: throw unexpectedNull("CAGE_CODE",
                            "CAGE_CODE", reader)

                    mask0 = mask0 and (0x20u.inv()).toInt()
                }

                6 -> {
                    CLOUDFLARE_SERVICE_TOKEN = cloudflareServiceTokenAdapter.fromJson(reader) ?:
                            throw unexpectedNull("CLOUDFLARE_SERVICE_TOKEN", "CLOUDFLARE_SERVICE_TOKEN",
                            reader)

                    mask0 = mask0 and (0x40u.inv()).toInt()
                }

                7 -> {
                    LANGUAGE = stringAdapter.fromJson(reader) ?: throw unexpectedNull("LANGUAGE",
                            "LANGUAGE", reader)

                    mask0 = mask0 and (0x80u.inv()).toInt()
                }

                8 -> {
                    PORTAL_URL = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "PORTAL_URL", "PORTAL_URL", reader)

                    mask0 = mask0 and (0x100u.inv()).toInt()
                }

                9 -> {
                    VERTICALS = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "VERTICALS", "VERTICALS", reader)

                    mask0 = mask0 and (0x200u.inv()).toInt()
                }

                10 -> {
                    SUPPORT_URL = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "SUPPORT_URL", "SUPPORT_URL", reader)

                    mask0 = mask0 and (0x400u.inv()).toInt()
                }

                11 -> {
                    SUPPORTS_GOOGLE_SIGN_IN = booleanAdapter.fromJson(reader)
                            ?: throw unexpectedNull("SUPPORTS_GOOGLE_SIGN_IN",
                            "SUPPORTS_GOOGLE_SIGN_IN", reader)

                    mask0 = mask0 and (0x800u.inv()).toInt()
                }

                -1 -> {
                    // Unknown keys are dropped, so their name and value are both skipped to keep
                    // the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff000 has the low twelve bits clear, meaning every key was read. For example, with
        // only API missing, mask0 is 0xfffff001, so the reflective path runs.
        if (mask0 == 0xfffff000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Config(
                API = API as Api,
                BASE_PASS = BASE_PASS as String,
                BASE_USER = BASE_USER as String,
                BASE_URL = BASE_URL as String,
                CAGE_ABBREVIATION = CAGE_ABBREVIATION as String,
                CAGE_CODE = CAGE_CODE as Int,
                CLOUDFLARE_SERVICE_TOKEN = CLOUDFLARE_SERVICE_TOKEN as CloudflareServiceToken,
                LANGUAGE = LANGUAGE as String,
                PORTAL_URL = PORTAL_URL as String,
                VERTICALS = VERTICALS as List<String>,
                SUPPORT_URL = SUPPORT_URL as String,
                SUPPORTS_GOOGLE_SIGN_IN = SUPPORTS_GOOGLE_SIGN_IN as Boolean,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes default-constructor marker)
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<Config> =
                    constructorRef ?: Config::class.java.getDeclaredConstructor(
                            Api::class.java, String::class.java,
                            String::class.java, String::class.java,
                            String::class.java, Int::class.java,
                            CloudflareServiceToken::class.java,
                            String::class.java, String::class.java,
                            List::class.java, String::class.java,
                            Boolean::class.java, Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // The lookup is cached because getDeclaredConstructor is costly; the
                        // parameter list is Config's twelve property types, then the Int mask,
                        // then the marker, in that order.
                        constructorRef = it
                    }
            // Unread reference properties are passed as null, and the set bits in mask0 make the
            // constructor replace them with their defaults. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                API,
                BASE_PASS,
                BASE_USER,
                BASE_URL,
                CAGE_ABBREVIATION,
                CAGE_CODE,
                CLOUDFLARE_SERVICE_TOKEN,
                LANGUAGE,
                PORTAL_URL,
                VERTICALS,
                SUPPORT_URL,
                SUPPORTS_GOOGLE_SIGN_IN,
                mask0,
                null,
            )
        }
    }

    /**
     * Only non-null values are accepted; a caller with a nullable Config must use nullSafe(), as
     * the message says.
     */
    override fun toJson(writer: JsonWriter, value_: Config?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order and none are omitted, so output read back by fromJson
        // always clears all twelve bits and takes the direct-constructor path.
        writer.beginObject()
        writer.name("API")
        apiAdapter.toJson(writer, value_.API)
        writer.name("BASE_PASS")
        stringAdapter.toJson(writer, value_.BASE_PASS)
        writer.name("BASE_USER")
        stringAdapter.toJson(writer, value_.BASE_USER)
        writer.name("BASE_URL")
        stringAdapter.toJson(writer, value_.BASE_URL)
        writer.name("CAGE_ABBREVIATION")
        stringAdapter.toJson(writer, value_.CAGE_ABBREVIATION)
        writer.name("CAGE_CODE")
        intAdapter.toJson(writer, value_.CAGE_CODE)
        writer.name("CLOUDFLARE_SERVICE_TOKEN")
        cloudflareServiceTokenAdapter.toJson(writer, value_.CLOUDFLARE_SERVICE_TOKEN)
        writer.name("LANGUAGE")
        stringAdapter.toJson(writer, value_.LANGUAGE)
        writer.name("PORTAL_URL")
        stringAdapter.toJson(writer, value_.PORTAL_URL)
        writer.name("VERTICALS")
        listOfStringAdapter.toJson(writer, value_.VERTICALS)
        writer.name("SUPPORT_URL")
        stringAdapter.toJson(writer, value_.SUPPORT_URL)
        writer.name("SUPPORTS_GOOGLE_SIGN_IN")
        booleanAdapter.toJson(writer, value_.SUPPORTS_GOOGLE_SIGN_IN)
        writer.endObject()
    }
}
