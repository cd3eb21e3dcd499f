/*
 * Converts an Alert to and from a JSON object with Moshi, one key per constructor property.
 * fromJson reads the object once and matches each key against options by index. It decodes each
 * value with the adapter for its type and skips keys it does not know. It clears one bit of mask0
 * for each of identifier, title, message, showClose, tapToDismiss and priority that it reads. If
 * all six were read it calls the Alert constructor directly; otherwise it invokes Kotlin's
 * default-argument constructor, caching it in constructorRef, so Alert's declared defaults fill
 * the gaps. toJson writes all ten keys in a fixed order.
 */
package com.dalneria.notification.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlertJsonAdapter(moshi: Moshi) : JsonAdapter<Alert>() {
    /**
     * Filled by the first parse that needs the default-argument constructor and reused after that.
     * It is volatile so a reference written by one thread is seen by others; two threads racing at
     * first may each look up an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Alert>? = null

    /**
     * selectName returns a key's index in this list, or -1 for an unknown key, so the order here
     * must match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "identifier",
            "title",
            "message",
            "imageURL",
            "showClose",
            "tapToDismiss",
            "priority",
            "primaryAction",
            "secondaryAction",
            "additionalAction")
    /**
     * One String adapter serves identifier, title and message; the last argument only names the
     * property Moshi reports in its error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "identifier")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "imageURL")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "showClose")
    private val priorityAdapter: JsonAdapter<Priority> = moshi.adapter(Priority::class.java,
            emptySet(), "priority")
    private val nullableActionAdapter: JsonAdapter<Action?> =
            moshi.adapter(Action::class.java, emptySet(), "primaryAction")

    override fun toString(): String = "GeneratedJsonAdapter(Alert)"

    override fun fromJson(reader: JsonReader): Alert {
        // Starts with all 32 bits set. A set bit tells Alert's default-argument constructor to use
        // the declared default for that parameter, so each property read below clears its own bit.
        var mask0 = -1
        reader.beginObject()
        var identifier: String? = null
        var imageURL: String? = null
        var title: String? = null
        var message: String? = null
        // These placeholders only reach Alert when their key was read; otherwise the bit still set
        // in mask0 makes the constructor use the declared default instead.
        var showClose = false
        var tapToDismiss = false
        var priority: Priority? = null
        var primaryAction: Action? = null
        var secondaryAction: Action? = null
        var additionalAction: Action? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null property throws here, naming the property and the
                    // reader path, so null never reaches the constructor.
                    identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
                            "identifier", reader)
                    // Bit 0 is identifier; title, message, showClose, tapToDismiss and priority
                    // clear bits 1, 2, 4, 5 and 6 below.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title"
                            , reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // JSON null is accepted and stored as null.
                    imageURL = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    showClose = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showClose",
                            "showClose", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    tapToDismiss = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tapToDismiss", "tapToDismiss", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    priority = priorityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
                            "priority", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    primaryAction = nullableActionAdapter.fromJson(reader)
                }
                8 -> {
                    secondaryAction = nullableActionAdapter.fromJson(reader)
                }
                9 -> {
                    additionalAction = nullableActionAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the next hasNext call sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff88 is -1 with bits 0, 1, 2, 4, 5 and 6 (0x77) cleared, so it matches only when
        // all six of those properties were read. The casts then hold because each of them rejects
        // null. Example: without priority, bit 6 stays set, the mask is 0xffffffc8 and the
        // reflective branch runs.
        return if (mask0 == 0xffffff88.toInt()) {
            Alert(
                    identifier = identifier as String,
                    title = title as String,
                    message = message as String,
                    imageURL = imageURL,
                    showClose = showClose,
                    tapToDismiss = tapToDismiss,
                    priority = priority as Priority,
                    primaryAction = primaryAction,
                    secondaryAction = secondaryAction,
                    additionalAction = additionalAction
            )
        } else {
            // The lookup lists the ten property types, then the int mask and the marker type that
            // pick out the default-argument constructor. newInstance passes null for the marker.
            @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
            val localVarConstructorRef: Constructor<Alert> = this.constructorRef
                    ?:
                    Alert::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Priority::class.java, Action::class.java,
                            Action::class.java, Action::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localVarConstructorRef.newInstance(identifier, title, message,
                    imageURL, showClose, tapToDismiss, priority,
                    primaryAction, secondaryAction, additionalAction, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Alert?) {
        // A null Alert throws here; callers that need to write null wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order. A null nullable value is dropped together with
        // its key unless the writer has serializeNulls set.
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("imageURL")
        nullableStringAdapter.toJson(writer, value_.imageURL)
        writer.name("showClose")
        booleanAdapter.toJson(writer, value_.showClose)
        writer.name("tapToDismiss")
        booleanAdapter.toJson(writer, value_.tapToDismiss)
        writer.name("priority")
        priorityAdapter.toJson(writer, value_.priority)
        writer.name("primaryAction")
        nullableActionAdapter.toJson(writer, value_.primaryAction)
        writer.name("secondaryAction")
        nullableActionAdapter.toJson(writer, value_.secondaryAction)
        writer.name("additionalAction")
        nullableActionAdapter.toJson(writer, value_.additionalAction)
        writer.endObject()
    }
}
