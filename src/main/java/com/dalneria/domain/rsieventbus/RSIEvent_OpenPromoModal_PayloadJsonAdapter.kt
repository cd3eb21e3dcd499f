/*
 * Maps OpenPromoModal.Payload to and from a JSON object with "url", which must be present, and
 * "sessionStorageKeys", which the constructor can default. fromJson records in mask0 whether
 * sessionStorageKeys was read. If it was, fromJson calls the constructor directly; otherwise it
 * passes the mask to a reflective defaults constructor, fetched once and cached in constructorRef,
 * so the class fills in the default. toJson writes both keys every time.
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

class RSIEvent_OpenPromoModal_PayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RSIEvent.OpenPromoModal.Payload>() {
    @Volatile
    private var constructorRef: Constructor<RSIEvent.OpenPromoModal.Payload>? = null

    /**
     * The index of "sessionStorageKeys" here (1) is also the mask bit cleared for it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "sessionStorageKeys")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "url"
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "sessionStorageKeys"
        )

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): RSIEvent.OpenPromoModal.Payload {
        var url: String? = null
        var sessionStorageKeys: List<String>? = null
        // A cleared bit marks a parameter with a default value as present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "url", "url",
                    reader
                )
                1 -> {
                    sessionStorageKeys =
                        listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "sessionStorageKeys", "sessionStorageKeys",
                            reader
                        )
                    // Clears bit 1 (value 2), so the mask goes from -1 to -3.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means sessionStorageKeys was read. For example, {"url":"x"} leaves mask0 at -1, so
        // the call falls through to the defaults constructor.
        if (mask0 == -3) {
            // All defaulted parameters were read, so the constructor can be called directly
            return RSIEvent.OpenPromoModal.Payload(
                url = url ?: throw missingProperty("url", "url", reader),
                sessionStorageKeys = sessionStorageKeys as List<String>
            )
        }
        // Use the synthetic defaults constructor so missing parameters take their default values
        val localConstructor: Constructor<RSIEvent.OpenPromoModal.Payload> =
            this.constructorRef
                ?: RSIEvent.OpenPromoModal.Payload::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The lookup's parameter types (String, List, int, marker) match these four arguments in
        // order. A null sessionStorageKeys with bit 1 still set is replaced by the default, and an
        // absent url makes missingProperty throw before the constructor runs.
        return localConstructor.newInstance(
            url ?: throw missingProperty("url", "url", reader),
            sessionStorageKeys,
            mask0,
            null
        )
    }

    @Throws(IOException::class)
    public override fun toJson(
        writer: JsonWriter,
        value_: RSIEvent.OpenPromoModal.Payload?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, so a defaulted sessionStorageKeys appears in the output
        // with its default value.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("sessionStorageKeys")
        listOfStringAdapter.toJson(writer, value_.sessionStorageKeys)
        writer.endObject()
    }

    public override fun toString(): String = buildString(72) {
        append("GeneratedJsonAdapter(").append("RSIEvent.OpenPromoModal.Payload")
        append(')')
    }
}
