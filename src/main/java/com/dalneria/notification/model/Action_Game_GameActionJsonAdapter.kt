/*
 * Converts Action.Game.GameAction to and from a flat JSON object of nine keys. Five strings are
 * required, gameName and gameMobileRatio may be null or absent, and the two Boolean flags may be
 * absent. fromJson reads keys in any order through the Options index, skips unknown keys and
 * records in mask0 which flags appeared. If both flags appeared it calls the public constructor;
 * otherwise a cached reflected constructor receives the mask and supplies defaults for the missing
 * flags. toJson writes all nine keys in declaration order.
 */
package com.dalneria.notification.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Action_Game_GameActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Action.Game.GameAction>() {

    /**
     * Each name's position is the index selectName returns, so the numbered branches below depend
     * on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameCode", "gameProvider",
            "integrationProvider", "rgsProvider", "gameMode", "gameName", "gamePortrait",
            "gameLandscape", "gameMobileRatio")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "gameCode")

    /**
     * Used for gameName and gameMobileRatio, which accept JSON null, unlike the five strings read
     * with stringAdapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "gameName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "gamePortrait")

    /**
     * Holds the reflected defaulting constructor after its first lookup, so later partial objects
     * skip reflection; volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<Action.Game.GameAction>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Action.Game.GameAction)"

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): Action.Game.GameAction {
        var gameCode: String? = null
        var gameProvider: String? = null
        var integrationProvider: String? = null
        var rgsProvider: String? = null
        var gameMode: String? = null
        var gameName: String? = null
        var gamePortrait: Boolean = false
        var gameLandscape: Boolean = false
        var gameMobileRatio: String? = null
        // All bits start set. Reading gamePortrait clears bit 6 and reading gameLandscape clears
        // bit 7, matching their parameter positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> gameCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameCode",
                        "gameCode", reader)
                1 -> gameProvider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameProvider",
                        "gameProvider", reader)
                2 -> integrationProvider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("integrationProvider",
                        "integrationProvider", reader)
                3 -> rgsProvider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rgsProvider",
                        "rgsProvider", reader)
                4 -> gameMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameMode",
                        "gameMode", reader)
                // No mask bit is used here, so an absent gameName stays null and is passed as
                // null, the same as an explicit JSON null.
                5 -> gameName = nullableStringAdapter.fromJson(reader)
                6 -> {
                    gamePortrait = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gamePortrait",
                            "gamePortrait", reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    gameLandscape = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameLandscape",
                            "gameLandscape", reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> gameMobileRatio = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xFFFFFF3F is -1 with bits 6 and 7 cleared, so this holds only when both flags were
        // read. Example: an object with gamePortrait but no gameLandscape leaves mask0 at
        // 0xFFFFFFBF and takes the else branch, where the constructor defaults gameLandscape.
        if (mask0 == 0xFFFFFF3F.toInt()) {
            return Action.Game.GameAction(
                    gameCode ?: throw Util.missingProperty("gameCode", "gameCode", reader),
                    gameProvider ?: throw Util.missingProperty("gameProvider", "gameProvider", reader),
                    integrationProvider ?: throw Util.missingProperty("integrationProvider",
                            "integrationProvider", reader),
                    rgsProvider ?: throw Util.missingProperty("rgsProvider", "rgsProvider", reader),
                    gameMode ?: throw Util.missingProperty("gameMode", "gameMode", reader),
                    gameName,
                    gamePortrait,
                    gameLandscape,
                    gameMobileRatio
            )
        } else {
            // The parameter types must match the defaulting constructor exactly: the nine
            // properties in order, then the Int mask, then the DefaultConstructorMarker, for which
            // null is passed.
            val localConstructorRef = this.constructorRef ?:
                    Action.Game.GameAction::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Both paths check the required strings the same way, so a missing gameCode fails with
            // the same error whether or not the flags were present.
            return localConstructorRef.newInstance(
                    gameCode ?: throw Util.missingProperty("gameCode", "gameCode", reader),
                    gameProvider ?: throw Util.missingProperty("gameProvider", "gameProvider", reader),
                    integrationProvider ?: throw Util.missingProperty("integrationProvider",
                            "integrationProvider", reader),
                    rgsProvider ?: throw Util.missingProperty("rgsProvider", "rgsProvider", reader),
                    gameMode ?: throw Util.missingProperty("gameMode", "gameMode", reader),
                    gameName,
                    gamePortrait,
                    gameLandscape,
                    gameMobileRatio,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes every key, including gameName and gameMobileRatio when they are null; whether those
     * nulls appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Action.Game.GameAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameCode")
        stringAdapter.toJson(writer, value.gameCode)
        writer.name("gameProvider")
        stringAdapter.toJson(writer, value.gameProvider)
        writer.name("integrationProvider")
        stringAdapter.toJson(writer, value.integrationProvider)
        writer.name("rgsProvider")
        stringAdapter.toJson(writer, value.rgsProvider)
        writer.name("gameMode")
        stringAdapter.toJson(writer, value.gameMode)
        writer.name("gameName")
        nullableStringAdapter.toJson(writer, value.gameName)
        writer.name("gamePortrait")
        booleanAdapter.toJson(writer, value.gamePortrait)
        writer.name("gameLandscape")
        booleanAdapter.toJson(writer, value.gameLandscape)
        writer.name("gameMobileRatio")
        nullableStringAdapter.toJson(writer, value.gameMobileRatio)
        writer.endObject()
    }
}
