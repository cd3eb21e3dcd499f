/*
 * Reads and writes Platform as a JSON object with the single key androidApp. fromJson records in a
 * bit mask whether the key appeared. If it did, fromJson calls the normal constructor. If it did
 * not, fromJson calls Kotlin's default-arguments constructor through reflection, so the default
 * declared in Platform applies instead of a value chosen here. That reflective constructor is
 * looked up on first need and cached in a volatile field shared by all later calls.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PlatformJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Platform>() {
    private val options: JsonReader.Options = JsonReader.Options.of("androidApp")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "androidApp")
    /**
     * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Platform>? = null

    override fun fromJson(reader: JsonReader): Platform {
        var androidApp: Boolean? = false
        // Every bit starts set, meaning every parameter takes its default; bit 0 stands for
        // androidApp.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    androidApp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("androidApp",
                        "androidApp", reader)
                    // Clears bit 0: -1 (all ones) and 0xfffffffe gives 0xfffffffe, which is -2 as
                    // an Int.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask is -2 only when bit 0 was cleared, so androidApp came from JSON and is non-null
        // here.
        if (mask0 == 0xfffffffe.toInt()) {
            return Platform(
                androidApp = androidApp!!
            )
        } else {
            // Looks up the constructor taking (boolean, int mask, DefaultConstructorMarker); set
            // bits in the mask tell it which parameters to replace with their declared defaults.
            val localConstructor = constructorRef ?:
            Platform::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it }
            // With mask -1 the placeholder false in androidApp is ignored and Platform's own
            // default is used; the marker argument is passed as null.
            return localConstructor.newInstance(androidApp, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Platform?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("androidApp")
        booleanAdapter.toJson(writer, value_.androidApp)
        writer.endObject()
    }

    /**
     * The capacity is only an initial size hint; the builder grows if the text is longer.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Platform").append(')')
        }
}
