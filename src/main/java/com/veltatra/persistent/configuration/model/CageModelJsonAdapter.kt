/*
 * Converts CageModel to and from a JSON object with the keys title, subtitle, order and link.
 * Strings share one adapter and order uses an Int adapter. fromJson clears one mask bit per key it
 * reads. When all four bits are cleared, it builds the model directly. Otherwise it passes the
 * mask to a cached reflective constructor so that absent fields get their declared defaults.
 * toJson writes all four keys in a fixed order, whatever their values.
 */
package com.veltatra.persistent.configuration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CageModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CageModel>() {
    /**
     * The positions in this list are the branch numbers in fromJson: title is 0, subtitle 1, order
     * 2 and link 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitle",
        "order",
        "link"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * JSON numbers for order go through this adapter, and a null there throws below instead of
     * leaving the default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "order"
    )

    @Volatile
    private var constructorRef: Constructor<CageModel>? = null

    override fun fromJson(reader: JsonReader): CageModel {
        var title: String? = null
        var subtitle: String? = null
        // order starts at 0 rather than null because the reflective constructor takes a primitive
        // int in that slot. When the key is absent, bit 2 stays set and the constructor uses -1
        // instead of this 0.
        var order: Int? = 0
        var link: String? = null
        // Bit 0 tracks title, bit 1 subtitle, bit 2 order and bit 3 link; each bit is cleared when
        // its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subtitle",
                        "subtitle",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // A key that repeats simply overwrites the earlier value, because its bit is
                    // already cleared.
                    order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "order",
                        "order",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "link",
                        "link",
                        reader
                    )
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
        // 0xfffffff0 means the low four bits are all cleared. For example, if only title and order
        // arrive, mask0 is 0xfffffffa, bits 1 and 3 stay set, and subtitle and link become "".
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CageModel(
                title = title!!,
                subtitle = subtitle!!,
                order = order!!,
                link = link!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CageModel> = this.constructorRef ?:
            CageModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The argument order matches the signature looked up above: four fields, the mask,
            // then null for the marker.
            localConstructor.newInstance(
                title,
                subtitle,
                order,
                link,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CageModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always contains every field, so a default such as order -1 is written out
        // explicitly.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CageModel)"
}
