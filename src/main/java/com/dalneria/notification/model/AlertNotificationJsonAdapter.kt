/*
 * Reads and writes AlertNotification JSON, which combines the four parameters of its own
 * constructor with six mutable properties inherited from Notification. fromJson first builds the
 * object from showClose, tapToDismiss, secondaryAction and additionalAction, using mask0 so that
 * missing ones take their defaults. It then assigns each inherited property only if its key
 * appeared, so absent keys keep Notification's defaults while explicit nulls overwrite them. The
 * default-argument constructor is looked up once and cached in constructorRef. toJson writes all
 * ten keys.
 */
package com.dalneria.notification.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlertNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<AlertNotification>() {
    /**
     * Holds the (Boolean, Boolean, Action, Action, Int, marker) constructor. It is set the first
     * time an input lacks one of the four constructor keys and is volatile so other threads see
     * it.
     */
    @Volatile
    private var constructorRef: Constructor<AlertNotification>? = null

    /**
     * fromJson's branches switch on these indexes: 0 to 3 are constructor parameters and 4 to 9
     * are inherited properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "showClose",
            "tapToDismiss",
            "secondaryAction",
            "additionalAction",
            "identifier",
            "imageURL",
            "message",
            "primaryAction",
            "priority",
            "title")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "showClose")
    private val nullableActionAdapter: JsonAdapter<Action?> =
            moshi.adapter(Action::class.java, emptySet(), "secondaryAction")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "identifier")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "imageURL")
    /**
     * Nullable here because Notification declares priority as Priority?, unlike the required
     * priority in AlertJsonAdapter.
     */
    private val nullablePriorityAdapter: JsonAdapter<Priority?> =
            moshi.adapter(Priority::class.java, emptySet(), "priority")

    override fun toString(): String = "GeneratedJsonAdapter(AlertNotification)"

    override fun fromJson(reader: JsonReader): AlertNotification {
        // Only bits 0 to 3 are used, one per constructor parameter in declaration order.
        var mask0 = -1
        reader.beginObject()
        // Each flag records that a key was present, even when its value is JSON null, so null can
        // be told apart from absence when the inherited property is assigned later. identifier
        // needs no flag because it can never be null.
        var localVarstringtitleHasNext = false
        var localVarPriorityhasNext = false
        var localVarActionprimaryActionHasNext = false
        var localVarstringmessageHasNext = false
        var localVarstringnullableImageURLHasNext = false
        var secondaryAction: Action? = null
        var identifier: String? = null
        var imageURL: String? = null
        var message: String? = null
        var primaryAction: Action? = null
        var priority: Priority? = null
        var title: String? = null
        // When their key is absent, the set mask bit makes the constructor use the declared
        // default true instead of these placeholders.
        var showClose = false
        var tapToDismiss = false
        var additionalAction: Action? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    showClose = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showClose",
                            "showClose", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    tapToDismiss = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tapToDismiss", "tapToDismiss", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit JSON null still clears bit 2, so the parsed null is passed
                    // instead of the default.
                    secondaryAction = nullableActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    additionalAction = nullableActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // A JSON null throws here. An absent key leaves identifier null, and the value
                    // set by the constructor is kept below.
                    identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
                            "identifier", reader)
                }
                5 -> {
                    imageURL = nullableStringAdapter.fromJson(reader)
                    localVarstringnullableImageURLHasNext = true
                }
                6 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    localVarstringmessageHasNext = true
                }
                7 -> {
                    primaryAction = nullableActionAdapter.fromJson(reader)
                    localVarActionprimaryActionHasNext = true
                }
                8 -> {
                    priority = nullablePriorityAdapter.fromJson(reader)
                    localVarPriorityhasNext = true
                }
                9 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    localVarstringtitleHasNext = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared, so all four constructor keys were read and
        // the primary constructor can be called directly. Example: {"showClose":false} leaves the
        // mask at 0xfffffffe, so the reflective branch runs and tapToDismiss becomes true.
        return if (mask0 == 0xfffffff0.toInt()) {
            val result = AlertNotification(
                    showClose = showClose,
                    tapToDismiss = tapToDismiss,
                    secondaryAction = secondaryAction,
                    additionalAction = additionalAction
            )
            // Inherited properties are assigned after construction because the constructor does
            // not take them. The same six assignments are repeated in the reflective branch, and
            // the two copies must be kept in step.
            result.identifier = identifier ?: result.identifier
            if (localVarstringnullableImageURLHasNext) {
                result.imageURL = imageURL
            }
            if (localVarstringmessageHasNext) {
                result.message = message
            }
            if (localVarActionprimaryActionHasNext) {
                result.primaryAction = primaryAction
            }
            if (localVarPriorityhasNext) {
                result.priority = priority
            }
            if (localVarstringtitleHasNext) {
                result.title = title
            }
            result
        } else {
            // The argument list is the four constructor types plus the int mask and the marker
            // type. Bits still set in mask0 select the defaults true, true, null and null.
            @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
            val localVarConstructorRef: Constructor<AlertNotification> =
                    this.constructorRef ?: AlertNotification::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Action::class.java, Action::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // newInstance takes the arguments in constructor order, and the trailing null fills
            // the marker parameter.
            val result = localVarConstructorRef.newInstance(showClose, tapToDismiss,
                    secondaryAction, additionalAction, mask0, null)
            result.identifier = identifier ?: result.identifier
            if (localVarstringnullableImageURLHasNext) {
                result.imageURL = imageURL
            }
            if (localVarstringmessageHasNext) {
                result.message = message
            }
            if (localVarActionprimaryActionHasNext) {
                result.primaryAction = primaryAction
            }
            if (localVarPriorityhasNext) {
                result.priority = priority
            }
            if (localVarstringtitleHasNext) {
                result.title = title
            }
            result
        }
    }

    /**
     * A null value throws; wrap this adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: AlertNotification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Constructor properties are written first, then the inherited ones in options order. Null
        // values drop their key unless the writer has serializeNulls set.
        writer.beginObject()
        writer.name("showClose")
        booleanAdapter.toJson(writer, value_.showClose)
        writer.name("tapToDismiss")
        booleanAdapter.toJson(writer, value_.tapToDismiss)
        writer.name("secondaryAction")
        nullableActionAdapter.toJson(writer, value_.secondaryAction)
        writer.name("additionalAction")
        nullableActionAdapter.toJson(writer, value_.additionalAction)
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
