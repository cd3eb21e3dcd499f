/*
 * Maps AppEvent.LoginWithCredentials to a JSON object holding a "type" string and a "value"
 * object, which carries the payload. fromJson accepts the keys in any order and skips unknown
 * keys. It delegates the nested object to the Payload adapter that Moshi resolves, so its
 * username/password handling decides what that part accepts. Both top-level keys must be present
 * and non-null. toJson emits "type" and then "value".
 */
package com.dalneria.domain.appevent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.io.IOException

class AppEvent_LoginWithCredentialsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppEvent.LoginWithCredentials>() {

    /**
     * Position matters: selectName returns 0 for "type" and 1 for "value", and those numbers pick
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val payloadAdapter: JsonAdapter<AppEvent.LoginWithCredentials.Payload?> = moshi.adapter(
        AppEvent.LoginWithCredentials.Payload::class.java,
        emptySet(),
        "payload"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AppEvent.LoginWithCredentials {
        reader.beginObject()
        var typeLoginWithCredentials: String? = null
        var payload: AppEvent.LoginWithCredentials.Payload? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "type" key overwrites the earlier value; a JSON null throws
                    // unexpectedNull naming property and key "type".
                    typeLoginWithCredentials = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    // The nested object may itself allow null username or password, but a null
                    // "value" as a whole throws here.
                    payload = payloadAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payload", "value", reader)
                }
                -1 -> {
                    // Any key outside "type" and "value" is consumed along with its value, so
                    // extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either local still being null means its key was absent, and missingProperty reports
        // which property and JSON key were lacking.
        return AppEvent.LoginWithCredentials(
            type = typeLoginWithCredentials
                ?: throw Util.missingProperty("type", "type", reader),
            payload = payload ?: throw Util.missingProperty("payload", "value", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, credentials: AppEvent.LoginWithCredentials?) {
        // Only a direct null argument reaches this throw; an adapter wrapped with nullSafe()
        // handles null before calling here.
        if (credentials == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, credentials.type)
        writer.name("value")
        // The payload property is written under "value", the same key fromJson reads it from.
        payloadAdapter.toJson(writer, credentials.payload)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppEvent.LoginWithCredentials)"
}
