/*
 * Converts Jurisdiction to and from JSON with Moshi, reusing one Int adapter for order and one
 * String adapter for the three text fields. Reading walks the object once, clears one mask bit for
 * each known field it reads, and skips unknown names. If all four fields arrived, it calls the
 * normal constructor. Otherwise it calls the Kotlin default-argument constructor, found by
 * reflection, and passes the mask so that missing fields take their declared defaults. Writing
 * always emits all four fields in a fixed order.
 */
package com.dalneria.firebase.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JurisdictionJsonAdapter(moshi: Moshi) : JsonAdapter<Jurisdiction>() {
    /**
     * The order of names here fixes the indexes that selectName returns: 0 for order, 1 for link,
     * 2 for title and 3 for subtitle.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order", "link", "title",
                                                                    "subtitle")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
                                                             emptySet(), "order")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
                                                                   "link")

    /**
     * The reflected default-argument constructor is looked up on first use and then cached; it is
     * volatile so that a value stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<Jurisdiction>? = null

    override fun fromJson(reader: JsonReader): Jurisdiction {
        reader.beginObject()
        var order: Int? = 0
        var link: String? = null
        var title: String? = null
        var subtitle: String? = null
        // A set bit i means field i was not read; all bits start set and each branch below clears
        // exactly one.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _result = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here rather than replaced by the declared
                    // default.
                    order = _result ?: throw Util.unexpectedNull("order", "order", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val _result = stringAdapter.fromJson(reader)
                    link = _result ?: throw Util.unexpectedNull("link", "link", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    val _result = stringAdapter.fromJson(reader)
                    title = _result ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val _result = stringAdapter.fromJson(reader)
                    subtitle = _result ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when bits 0 to 3 are all cleared, that is, when every field was present.
        if (mask0 == 0xfffffff0.toInt()) {
            return Jurisdiction(
                order = order!!,
                link = link as String,
                title = title as String,
                subtitle = subtitle as String
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
            val constructor =
                localConstructor ?: Jurisdiction::class.java.getDeclaredConstructor(Int::class.java,
                                                                                    String::class.java,
                                                                                    String::class.java,
                                                                                    String::class.java,
                                                                                    Int::class.javaPrimitiveType,
                                                                                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }
            // Example: with only order and title present, the mask is 0xfffffffa, so bits 1 and 3
            // make the constructor use the defaults for link and subtitle and ignore the null
            // placeholders passed for them.
            return constructor.newInstance(
                order,
                link,
                title,
                subtitle,
                mask0,
                null
            )
        }
    }

    /**
     * Null is refused instead of being written as JSON null; callers needing that must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Jurisdiction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("Jurisdiction").append(')')
    }
}
