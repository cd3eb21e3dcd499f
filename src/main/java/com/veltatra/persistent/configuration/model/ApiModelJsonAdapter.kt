/*
 * Converts ApiModel to and from a JSON object with the keys PORTAL_BASE_URL and LOGGING_BASE_URL,
 * using one String adapter for both fields. fromJson reads the object once and records each key it
 * sees by clearing a bit in a mask. If both keys were seen, it calls the plain constructor.
 * Otherwise it calls a cached reflective constructor that fills the missing fields with their
 * declared defaults. toJson always writes both keys.
 */
package com.veltatra.persistent.configuration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiModel>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for
     * PORTAL_BASE_URL, 1 for LOGGING_BASE_URL and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "PORTAL_BASE_URL",
        "LOGGING_BASE_URL"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "portalBaseUrl"
    )

    @Volatile
    private var constructorRef: Constructor<ApiModel>? = null

    override fun fromJson(reader: JsonReader): ApiModel {
        var portalBaseUrl: String? = null
        var loggingBaseUrl: String? = null
        // Every bit starts set, and each field that is read clears its own bit, so a bit that is
        // still set means "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here instead of falling back to the default, and a
                    // repeated key overwrites the earlier value.
                    portalBaseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "portalBaseUrl",
                        "PORTAL_BASE_URL",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    loggingBaseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "loggingBaseUrl",
                        "LOGGING_BASE_URL",
                        reader
                    )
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
        // 0xfffffffc means bits 0 and 1 were both cleared, so both values are non-null and the !!
        // calls cannot fail. With only PORTAL_BASE_URL present, mask0 is 0xfffffffe, bit 1 stays
        // set and loggingBaseUrl becomes "".
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ApiModel(
                portalBaseUrl = portalBaseUrl!!,
                loggingBaseUrl = loggingBaseUrl!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ApiModel> = this.constructorRef ?:
            ApiModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                portalBaseUrl,
                loggingBaseUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PORTAL_BASE_URL")
        stringAdapter.toJson(writer, value_.portalBaseUrl)
        writer.name("LOGGING_BASE_URL")
        stringAdapter.toJson(writer, value_.loggingBaseUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiModel)"
}
