/*
 * Converts CloseBottomSheetModal to and from JSON as an empty object. Reading accepts any object
 * and ignores every property, and writing always emits an empty object.
 */
package com.dalneria.domain.rsieventbus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RSIEvent_CloseBottomSheetModalJsonAdapter(moshi: Moshi) : JsonAdapter<RSIEvent.CloseBottomSheetModal>() {
    /**
     * With no names registered, selectName always returns -1, so every property is skipped.
     */
    private val options = JsonReader.Options.of()
    override fun fromJson(reader: JsonReader): RSIEvent.CloseBottomSheetModal {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RSIEvent.CloseBottomSheetModal()
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RSIEvent.CloseBottomSheetModal?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * The 58 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("RSIEvent.CloseBottomSheetModal")
        append(')')
    }
}
