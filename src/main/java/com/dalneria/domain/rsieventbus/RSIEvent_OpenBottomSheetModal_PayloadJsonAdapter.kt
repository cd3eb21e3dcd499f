/*
 * Maps OpenBottomSheetModal.Payload to and from a JSON object with the keys "identifier", "url",
 * "config" and "sessionStorageKeys". identifier and url are required. config and
 * sessionStorageKeys are constructor parameters with defaults, and mask0 tracks whether they were
 * read. When both defaulted keys appear, fromJson calls the normal constructor. Otherwise it
 * passes the mask to a reflective constructor, looked up once and cached in constructorRef, so the
 * class supplies the missing defaults. toJson always writes all four keys.
 */
package com.dalneria.domain.rsieventbus

import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RSIEvent_OpenBottomSheetModal_PayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RSIEvent.OpenBottomSheetModal.Payload>() {
    @Volatile
    private var constructorRef: Constructor<RSIEvent.OpenBottomSheetModal.Payload>? = null

    /**
     * The positions here are the selectName indexes 0 to 3 used in fromJson, and bits 2 and 3 of
     * mask0 line up with the config and sessionStorageKeys positions.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("identifier", "url", "config", "sessionStorageKeys")

    /**
     * One String adapter serves both identifier and url.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "identifier"
        )

    /**
     * MutableMap::class.java is java.util.Map, so this requests a Map with String keys and String
     * values from Moshi.
     */
    private val mapOfStringStringAdapter:
            JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java, String::class.java
            ),
            emptySet(), "config"
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "sessionStorageKeys"
        )

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): RSIEvent.OpenBottomSheetModal.Payload {
        var identifier: String? = null
        var url: String? = null
        var config: Map<String, String>? = null
        var sessionStorageKeys: List<String>? = null
        // A cleared bit marks a parameter with a default value as present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "identifier", "identifier",
                    reader
                )
                1 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "url", "url",
                    reader
                )
                2 -> {
                    config = mapOfStringStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "config", "config",
                        reader
                    )
                    // Clears bit 2 (value 4), so from -1 the mask becomes -5.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    sessionStorageKeys =
                        listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "sessionStorageKeys", "sessionStorageKeys",
                            reader
                        )
                    // Clears bit 3 (value 8); if config was also read, the mask is -1 - 4 - 8 =
                    // -13.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only -13 means both defaulted keys were read. For example, a JSON object with just
        // identifier and url leaves mask0 at -1, and one with config but no sessionStorageKeys
        // gives -5; both skip this branch. Inside it the casts hold, because the mask proves both
        // values were assigned.
        if (mask0 == -13) {
            // All defaulted parameters were read, so the constructor can be called directly
            return RSIEvent.OpenBottomSheetModal.Payload(
                identifier = identifier ?: throw missingProperty("identifier", "identifier", reader),
                url = url ?: throw missingProperty("url", "url", reader),
                config = config as Map<String, String>,
                sessionStorageKeys = sessionStorageKeys as List<String>
            )
        }
        // Use the synthetic defaults constructor so missing parameters take their default values
        val localConstructor: Constructor<RSIEvent.OpenBottomSheetModal.Payload> =
            this.constructorRef
                ?: RSIEvent.OpenBottomSheetModal.Payload::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Map::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // identifier and url are still checked and throw if absent. config and sessionStorageKeys
        // may be null here; their set bits in mask0 make the constructor use the defaults, and the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            identifier ?: throw missingProperty("identifier", "identifier", reader),
            url ?: throw missingProperty("url", "url", reader),
            config,
            sessionStorageKeys,
            mask0,
            null
        )
    }

    @Throws(IOException::class)
    public override fun toJson(
        writer: JsonWriter,
        value_: RSIEvent.OpenBottomSheetModal.Payload?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written every time, so a payload read with defaults is written back
        // with those default values spelled out.
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("config")
        mapOfStringStringAdapter.toJson(writer, value_.config)
        writer.name("sessionStorageKeys")
        listOfStringAdapter.toJson(writer, value_.sessionStorageKeys)
        writer.endObject()
    }

    public override fun toString(): String = buildString(76) {
        append("GeneratedJsonAdapter(").append("RSIEvent.OpenBottomSheetModal.Payload")
        append(')')
    }
}
