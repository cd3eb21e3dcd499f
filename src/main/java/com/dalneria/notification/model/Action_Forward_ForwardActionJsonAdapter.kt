/*
 * Converts ForwardAction to and from a JSON object with the keys actionIdentifier and
 * isNavigation, using Moshi's String and Boolean adapters. fromJson reads keys in any order and
 * skips unknown ones. It records in a bitmask whether isNavigation was present. If it was,
 * fromJson calls the public constructor; otherwise a reflected constructor receives the mask so
 * that parameter takes its default. toJson always writes both keys in a fixed order.
 */
package com.dalneria.notification.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Action_Forward_ForwardActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Action.Forward.ForwardAction>() {

    /**
     * Each name's position is the index selectName returns below, so 0 reads actionIdentifier and
     * 1 reads isNavigation; reordering this list changes which branch reads which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionIdentifier", "isNavigation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "actionIdentifier")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isNavigation")

    @Volatile
    private var constructorRef: Constructor<Action.Forward.ForwardAction>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Action.Forward.ForwardAction)"

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): Action.Forward.ForwardAction {
        var actionIdentifier: String? = null
        var isNavigation: Boolean = false
        // Every bit starts set, and a cleared bit marks a parameter read from JSON; only bit 1,
        // for isNavigation, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> actionIdentifier = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("actionIdentifier", "actionIdentifier", reader)
                1 -> {
                    isNavigation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNavigation", "isNavigation", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"actionIdentifier":"a"} leaves mask0 at -1 and fails this test, so the
        // reflected constructor gets -1 and defaults isNavigation. Adding "isNavigation":true
        // makes mask0 0xFFFFFFFD and takes this direct path.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return Action.Forward.ForwardAction(
                    actionIdentifier ?: throw Util.missingProperty("actionIdentifier", "actionIdentifier", reader),
                    isNavigation
            )
        } else {
            // The constructor lookup is stored in the volatile field, so later calls skip
            // reflection.
            val localConstructorRef = this.constructorRef ?:
                    Action.Forward.ForwardAction::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructorRef.newInstance(actionIdentifier ?:
                    throw Util.missingProperty("actionIdentifier", "actionIdentifier", reader), isNavigation, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Action.Forward.ForwardAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionIdentifier")
        stringAdapter.toJson(writer, value.actionIdentifier)
        writer.name("isNavigation")
        booleanAdapter.toJson(writer, value.isNavigation)
        writer.endObject()
    }
}
