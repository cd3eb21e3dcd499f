/*
 * Converts GeoPackageResponse to and from JSON through Moshi. fromJson reads the object once and
 * sends each key, by its index in options, to that field's adapter. A bit mask records which of
 * the two defaulted lists arrived. If both arrived it calls the primary constructor; otherwise it
 * uses the Kotlin default-argument constructor, which is found by reflection once and then cached.
 * toJson writes every property in declaration order.
 */
package com.dalneria.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class GeoPackageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GeoPackageResponse>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, so inserting
     * or reordering a name shifts every branch of the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "responseCode", "nextBy", "blockingSoftwareName", "details", "troubleshooterMessages", "taggedBoundaries", "isInOrNearExclusionBorder"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "responseCode")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "nextBy")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "blockingSoftwareName")
    private val nullableDetailsResponseAdapter: JsonAdapter<DetailsResponse?> = moshi.adapter(DetailsResponse::class.java, emptySet(), "details")
    private val listOfTroubleShooterMessageResponseAdapter: JsonAdapter<List<TroubleShooterMessageResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TroubleShooterMessageResponse::class.java), emptySet(), "troubleshooterMessages"
    )
    private val listOfTaggedBoundaryResponseAdapter: JsonAdapter<List<TaggedBoundaryResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TaggedBoundaryResponse::class.java), emptySet(), "taggedBoundaries"
    )
    /**
     * javaObjectType asks for the boxed Boolean adapter, so a JSON null can be held as null rather
     * than as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInOrNearExclusionBorder")

    @Volatile
    private var constructorRef: Constructor<GeoPackageResponse>? = null

    override fun fromJson(reader: JsonReader): GeoPackageResponse? {
        var responseCode: String? = null
        var nextBy: Date? = null
        var blockingSoftwareName: String? = null
        var details: DetailsResponse? = null
        var troubleshooterMessages: List<TroubleShooterMessageResponse>? = null
        var taggedBoundaries: List<TaggedBoundaryResponse>? = null
        var isInOrNearExclusionBorder: Boolean? = null
        
        // A set bit tells the default-argument constructor to use that parameter's default.
        // Starting at -1 sets every bit, and only bits 4 and 5 (the two list parameters, which
        // have defaults) are ever cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    responseCode = this.stringAdapter.fromJson(reader)
                    // A responseCode that is present but null fails here; an absent one is caught
                    // after the loop with a missing-property error instead.
                    if (responseCode == null) throw Util.unexpectedNull("responseCode", "responseCode", reader)
                }
                1 -> { nextBy = this.nullableDateAdapter.fromJson(reader) }
                2 -> { blockingSoftwareName = this.nullableStringAdapter.fromJson(reader) }
                3 -> { details = this.nullableDetailsResponseAdapter.fromJson(reader) }
                4 -> {
                    troubleshooterMessages = this.listOfTroubleShooterMessageResponseAdapter.fromJson(reader)
                    // An explicit JSON null is rejected, not replaced by the empty default; only a
                    // missing key gets the default.
                    if (troubleshooterMessages == null) throw Util.unexpectedNull("troubleshooterMessages", "troubleshooterMessages", reader)
                    // Clears bit 4 (0x10) to mark this parameter as supplied.
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    taggedBoundaries = this.listOfTaggedBoundaryResponseAdapter.fromJson(reader)
                    if (taggedBoundaries == null) throw Util.unexpectedNull("taggedBoundaries", "taggedBoundaries", reader)
                    // Clears bit 5 (0x20) in the same way.
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> { isInOrNearExclusionBorder = this.nullableBooleanAdapter.fromJson(reader) }
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFCF is -1 with bits 4 and 5 cleared, so both lists were read. For example, a
        // reply without taggedBoundaries leaves the mask at 0xFFFFFFEF and takes the else branch.
        if (mask == 0xFFFFFFCF.toInt()) {
            if (responseCode == null) throw Util.missingProperty("responseCode", "responseCode", reader)
            // The casts hold because the mask match proves both lists were assigned non-null
            // values.
            return GeoPackageResponse(
                responseCode, nextBy, blockingSoftwareName, details,
                troubleshooterMessages as List<TroubleShooterMessageResponse>,
                taggedBoundaries as List<TaggedBoundaryResponse>,
                isInOrNearExclusionBorder
            )
        } else {
            // These parameter types mirror the primary constructor, followed by the Int mask and
            // marker that Kotlin appends to its default-argument constructor.
            val localConstructor = this.constructorRef ?: GeoPackageResponse::class.java.getDeclaredConstructor(
                String::class.java, Date::class.java, String::class.java, DetailsResponse::class.java, List::class.java, List::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            
            if (responseCode == null) throw Util.missingProperty("responseCode", "responseCode", reader)
            // The trailing null fills the marker slot; the constructor uses the list default for
            // each list whose bit is still set.
            return localConstructor.newInstance(responseCode, nextBy, blockingSoftwareName, details, troubleshooterMessages, taggedBoundaries, isInOrNearExclusionBorder, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GeoPackageResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Nullable values are passed to their adapters even when null.
        writer.beginObject()
        writer.name("responseCode")
        this.stringAdapter.toJson(writer, value.responseCode)
        writer.name("nextBy")
        this.nullableDateAdapter.toJson(writer, value.nextBy)
        writer.name("blockingSoftwareName")
        this.nullableStringAdapter.toJson(writer, value.blockingSoftwareName)
        writer.name("details")
        this.nullableDetailsResponseAdapter.toJson(writer, value.details)
        writer.name("troubleshooterMessages")
        this.listOfTroubleShooterMessageResponseAdapter.toJson(writer, value.troubleshooterMessages)
        writer.name("taggedBoundaries")
        this.listOfTaggedBoundaryResponseAdapter.toJson(writer, value.taggedBoundaries)
        writer.name("isInOrNearExclusionBorder")
        this.nullableBooleanAdapter.toJson(writer, value.isInOrNearExclusionBorder)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GeoPackageResponse)"
}
