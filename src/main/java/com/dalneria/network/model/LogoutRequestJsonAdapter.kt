/*
 * Converts LogoutRequest to and from a JSON object, with one string adapter shared by sessionToken
 * and reason and a boolean adapter for allSessions. Decoding stores each field in a local and
 * tracks in a bit mask whether allSessions and reason were read. It then calls the constructor
 * directly, or calls Kotlin's default-argument constructor, found by reflection and cached, so the
 * class defaults fill in whatever was absent. Encoding writes all three keys in a fixed order.
 */
package com.dalneria.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Generated JSON adapter for [LogoutRequest]. */
class LogoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutRequest>() {
    @Volatile
    private var constructorRef: Constructor<LogoutRequest>? = null

    /**
     * This key order fixes the indices selectName returns below: 0 sessionToken, 1 allSessions, 2
     * reason.
     */
    private val options = JsonReader.Options.of("sessionToken", "allSessions", "reason")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sessionToken")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "allSessions")

    override fun fromJson(reader: JsonReader): LogoutRequest {
        var sessionToken: String? = null
        var allSessions = false
        var reason: String? = null
        // Each cleared bit marks a defaulted parameter that was read; set bits fall back to the defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sessionToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sessionToken", "sessionToken", reader)
                1 -> {
                    allSessions = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("allSessions", "allSessions", reader)
                    // Clears bit 1; bit 2 belongs to reason, and bit 0 is never touched because
                    // sessionToken is checked on its own.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    reason = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reason", "reason", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so it is skipped here with
                    // its value, which means unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, so this path runs only if both optional
        // fields were read; JSON holding only sessionToken keeps mask0 at -1 and goes on to the
        // reflective path.
        if (mask0 == 0xfffffff9.toInt()) {
            return LogoutRequest(
                sessionToken = sessionToken ?: throw Util.missingProperty("sessionToken", "sessionToken", reader),
                allSessions = allSessions,
                reason = reason as String,
            )
        }
        val localConstructor: Constructor<LogoutRequest> = this.constructorRef
            ?: LogoutRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask tells the synthetic constructor which arguments to replace with their declared
        // defaults, so the false and null placeholders for unread fields never reach the object.
        return localConstructor.newInstance(
            sessionToken ?: throw Util.missingProperty("sessionToken", "sessionToken", reader),
            allSessions,
            reason,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: LogoutRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionToken")
        stringAdapter.toJson(writer, value.sessionToken)
        writer.name("allSessions")
        booleanAdapter.toJson(writer, value.allSessions)
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LogoutRequest)"
}
