/*
 * Reads and writes ToastNotification as JSON through Moshi, covering its four constructor
 * properties and six inherited Notification properties. fromJson collects each known key into a
 * local variable. A bit mask records which constructor properties were present, and Set flags
 * record which inherited ones were. It then builds the object either directly or through the
 * defaults-aware constructor found by reflection, and only afterwards assigns the inherited
 * properties that were present. toJson writes all ten keys in one fixed order.
 */
package com.dalneria.notification.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ToastNotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ToastNotification>() {

    /**
     * Name order fixes the index selectName returns, so positions 0 to 9 must match the branches
     * of the when in fromJson; reordering this list alone would route values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dismissTime", "position", "style",
        "backgroundImageURL", "identifier", "imageURL", "message", "primaryAction", "priority", "title")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dismissTime")
    private val positionAdapter: JsonAdapter<Position> = moshi.adapter(Position::class.java, emptySet(), "position")
    private val styleAdapter: JsonAdapter<Style> = moshi.adapter(Style::class.java, emptySet(), "style")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "backgroundImageURL")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identifier")
    private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java, emptySet(),
        "primaryAction")
    private val nullablePriorityAdapter: JsonAdapter<Priority?> = moshi.adapter(Priority::class.java, emptySet(),
        "priority")

    /**
     * Caches the reflective constructor after its first use; volatile so other threads see it, and
     * concurrent first calls may each look it up, with the last write winning.
     */
    @Volatile
    private var constructorRef: Constructor<ToastNotification>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ToastNotification)"
    }

    override fun fromJson(reader: JsonReader): ToastNotification {
        // Placeholders: when a key is missing, the constructor uses the declared default instead
        // of the passed value, so this 0 and the nulls below never reach the object.
        var dismissTime: Int? = 0
        var position: Position? = null
        var style: Style? = null
        var backgroundImageURL: String? = null
        var identifier: String? = null
        var imageURL: String? = null
        var imageURLSet = false
        var message: String? = null
        var messageSet = false
        var primaryAction: Action? = null
        var primaryActionSet = false
        var priority: Priority? = null
        var prioritySet = false
        var title: String? = null
        var titleSet = false
        // All bits start set; bits 0 to 3 stand for dismissTime, position, style and
        // backgroundImageURL and are cleared when that key is read, so a bit still set asks the
        // constructor for the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property throws rather than falling
                    // back to the default.
                    dismissTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dismissTime", "dismissTime", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    style = styleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // Unlike the three keys above, an explicit null here is accepted and still
                    // clears the bit, so it replaces the default null.
                    backgroundImageURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                }
                5 -> {
                    imageURL = nullableStringAdapter.fromJson(reader)
                    // The Set flags separate an absent key from an explicit null, so only keys
                    // actually present overwrite what the constructor left in the inherited
                    // fields.
                    imageURLSet = true
                }
                6 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    messageSet = true
                }
                7 -> {
                    primaryAction = nullableActionAdapter.fromJson(reader)
                    primaryActionSet = true
                }
                8 -> {
                    priority = nullablePriorityAdapter.fromJson(reader)
                    prioritySet = true
                }
                9 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
            }
        }
        reader.endObject()
        // Only when just the low four bits are cleared, meaning every constructor key was present,
        // is the plain constructor used. Example: with only dismissTime and style present, mask0
        // is 0xfffffffa, so bits 1 and 3 make position default to TOP and backgroundImageURL to
        // null.
        return if (mask0 == 0xfffffff0.toInt()) {
            ToastNotification(dismissTime!!, position!!, style!!, backgroundImageURL)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ToastNotification> = this.constructorRef
                ?: ToastNotification::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Position::class.java,
                    Style::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter; the mask decides, argument by
            // argument, whether the passed value or the declared default is used.
            localConstructor.newInstance(dismissTime, position, style, backgroundImageURL, mask0, null)
        }.apply {
            // A missing identifier keeps whatever value the new object already holds; a JSON null
            // was already rejected while reading.
            this.identifier = identifier ?: this.identifier
            if (imageURLSet) { this.imageURL = imageURL }
            if (messageSet) { this.message = message }
            if (primaryActionSet) { this.primaryAction = primaryAction }
            if (prioritySet) { this.priority = priority }
            if (titleSet) { this.title = title }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ToastNotification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the same order as options, including the inherited ones, and
        // nullable properties are handed to their adapters even when null.
        writer.beginObject()
        writer.name("dismissTime")
        intAdapter.toJson(writer, value_.dismissTime)
        writer.name("position")
        positionAdapter.toJson(writer, value_.position)
        writer.name("style")
        styleAdapter.toJson(writer, value_.style)
        writer.name("backgroundImageURL")
        nullableStringAdapter.toJson(writer, value_.backgroundImageURL)
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("imageURL")
        nullableStringAdapter.toJson(writer, value_.imageURL)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("primaryAction")
        nullableActionAdapter.toJson(writer, value_.primaryAction)
        writer.name("priority")
        nullablePriorityAdapter.toJson(writer, value_.priority)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
