/*
 * Reads and writes LogoFiles as a JSON object with one key, dual, whose value is passed to the
 * LogoFile adapter that Moshi supplies. Reading tolerates a missing dual key or unknown keys but
 * rejects an explicit null for dual. Writing emits the dual key on every call.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoFilesJsonAdapter(moshi: Moshi) : JsonAdapter<LogoFiles>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dual")

  private val logoFileAdapter: JsonAdapter<LogoFile> = moshi.adapter(LogoFile::class.java,
      emptySet(), "dual")

  override fun fromJson(reader: JsonReader): LogoFiles {
    var dual: LogoFile? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for dual and -1 for any other name; if dual appears twice, the later
      // value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> dual = logoFileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dual", "dual",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When dual never appeared, the no-argument LogoFiles constructor supplies its default value.
    return if (dual != null) LogoFiles(dual) else LogoFiles()
  }

  override fun toJson(writer: JsonWriter, value: LogoFiles?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dual")
    logoFileAdapter.toJson(writer, value.dual)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LogoFiles").append(')') }
}
