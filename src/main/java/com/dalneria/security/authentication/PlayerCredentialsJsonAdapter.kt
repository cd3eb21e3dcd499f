/*
 * Maps PlayerCredentials to and from a JSON object with the string fields "username" and
 * "password". Reading accepts the fields in any order and skips unknown names. It throws when
 * either field is null or absent; writing emits both fields in a fixed order and rejects a null
 * value.
 */
package com.dalneria.security.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerCredentialsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerCredentials>() {
    /**
     * selectName returns 0 for "username", 1 for "password" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "username")

    override fun fromJson(reader: JsonReader): PlayerCredentials {
        reader.beginObject()

        var username: String? = null
        var password: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws instead of being kept; if a name repeats, the last value
                // wins.
                0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "username",
                    "username",
                    reader
                )
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "password",
                    "password",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value leaves the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent fields throw here; {"username":"a"} fails on password.
        return PlayerCredentials(
            username = username ?: throw Util.missingProperty("username", "username", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PlayerCredentials?) {
        // Nullable values need the nullSafe() wrapper instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlayerCredentials)"
}
