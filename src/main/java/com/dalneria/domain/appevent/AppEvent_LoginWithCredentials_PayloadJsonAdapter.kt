/*
 * Reads and writes AppEvent.LoginWithCredentials.Payload as a JSON object with optional "username"
 * and "password" strings. Unlike the neighbouring adapters, neither field is required. A missing
 * key and an explicit JSON null both yield a null property, and unknown keys are skipped. One
 * nullable string adapter handles both fields in each direction.
 */
package com.dalneria.domain.appevent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class AppEvent_LoginWithCredentials_PayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppEvent.LoginWithCredentials.Payload>() {

    /**
     * Index 0 selects username and index 1 selects password in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "username", "password"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "username"
    )

    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader
    ): AppEvent.LoginWithCredentials.Payload {
        reader.beginObject()
        var username: String? = null
        // Both locals start as null and are passed straight to the constructor, so {} parses to a
        // payload whose fields are both null.
        var password: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    username = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // No null check is made here, so a JSON null simply stores null; a repeated
                    // key keeps the last value.
                    password = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppEvent.LoginWithCredentials.Payload(
            username = username,
            password = password
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: AppEvent.LoginWithCredentials.Payload?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("username")
        // Both names are always handed to the writer, and null property values go to the nullable
        // adapter rather than being rejected.
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AppEvent.LoginWithCredentials.Payload)"
    }
}
