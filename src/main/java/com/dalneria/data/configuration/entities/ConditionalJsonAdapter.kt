/*
 * Moshi adapter for Conditional. fromJson matches keys against a precomputed options table and
 * clears one mask bit for each key it sees. If all five keys appeared, it calls the constructor
 * directly; otherwise it uses the cached Kotlin defaults constructor, so absent flags stay false.
 * toJson writes all five keys in a fixed order.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConditionalJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Conditional>() {
  /**
   * The index of each name here is its branch number in fromJson, so reordering this list means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loggedIn", "loggedOut",
      "playModeOnly", "showLandscape", "showPortrait")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "loggedIn")

  @Volatile
  private var constructorRef: Constructor<Conditional>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Conditional").append(')')
  }

  override fun fromJson(reader: JsonReader): Conditional {
    var loggedIn: Boolean? = false
    var loggedOut: Boolean? = false
    var playModeOnly: Boolean? = false
    var showLandscape: Boolean? = false
    var showPortrait: Boolean? = false
    // Every bit starts set, meaning "use the default"; each key that is present clears its own
    // bit, from loggedIn at bit 0 to showPortrait at bit 4.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here instead of falling back to the default.
          loggedIn = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("loggedIn", "loggedIn", reader)

          mask = mask and (1.inv())
        }
        1 -> {
          loggedOut = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("loggedOut", "loggedOut", reader)

          mask = mask and (2.inv())
        }
        2 -> {
          playModeOnly = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("playModeOnly", "playModeOnly", reader)

          mask = mask and (4.inv())
        }
        3 -> {
          showLandscape = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("showLandscape", "showLandscape", reader)

          mask = mask and (8.inv())
        }
        4 -> {
          showPortrait = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("showPortrait", "showPortrait", reader)

          mask = mask and (16.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This matches only when bits 0 to 4 are all cleared, that is, when every key was seen; the !!
    // assertions rely on that.
    if (mask == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Conditional(
          loggedIn = loggedIn!!,
          loggedOut = loggedOut!!,
          playModeOnly = playModeOnly!!,
          showLandscape = showLandscape!!,
          showPortrait = showPortrait!!
      )
    }
    // Example: {"loggedIn":true,"showPortrait":true} leaves mask at 0xffffffee, so this path runs,
    // and the three bits still set make the constructor use false for loggedOut, playModeOnly and
    // showLandscape.
    val localConstructor: Constructor<Conditional> = this.constructorRef ?:
        Conditional::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the declared order: the five values, then the mask, then null for the
    // marker parameter.
    return localConstructor.newInstance(
        loggedIn,
        loggedOut,
        playModeOnly,
        showLandscape,
        showPortrait,
        mask,
        null
    )
  }

  /**
   * A null value throws before anything is written, so callers need a nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: Conditional?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loggedIn")
    booleanAdapter.toJson(writer, value_.loggedIn)
    writer.name("loggedOut")
    booleanAdapter.toJson(writer, value_.loggedOut)
    writer.name("playModeOnly")
    booleanAdapter.toJson(writer, value_.playModeOnly)
    writer.name("showLandscape")
    booleanAdapter.toJson(writer, value_.showLandscape)
    writer.name("showPortrait")
    booleanAdapter.toJson(writer, value_.showPortrait)
    writer.endObject()
  }
}
