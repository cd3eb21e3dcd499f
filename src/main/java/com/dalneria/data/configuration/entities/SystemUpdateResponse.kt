/*
 * Holds system-update settings read from JSON, with every field nullable, and maps them to a
 * SystemUpdateDomainModel. Each UpdateNotice computes its end time once, at construction, from its
 * start time and duration. The mapping uses only the first notice, defaults enabled to false and
 * checkInterval to 0, and ignores the remaining fields.
 */
package com.dalneria.data.configuration.entities

import com.dalneria.data.baseentity.Entity
import com.dalneria.domain.configuration.models.SystemUpdateDomainModel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date
import java.util.concurrent.TimeUnit

@JsonClass(generateAdapter = true)
data class SystemUpdateResponse(
    @Json(name = "checkInterval")
    val checkInterval: Long?,
    @Json(name = "enabled")
    val enabled: Boolean?,
    @Json(name = "logOutPlayers")
    val logOutPlayers: Boolean?,
    @Json(name = "plpuNotices")
    val plpuNotices: List<Any?>?,
    @Json(name = "spaPageReloadInterval")
    val spaPageReloadInterval: Long?,
    @Json(name = "spaReloadCheckTimer")
    val spaReloadCheckTimer: Long?,
    @Json(name = "updateNotices")
    val updateNotices: List<UpdateNotice>?
) : Entity {
    @JsonClass(generateAdapter = true)
    data class UpdateNotice(
        @Json(name = "updateStartTime")
        val updateStartTime: Date?,
        @Json(name = "updateDurationMin")
        val updateDurationMin: Long
    ) {
        /**
         * Not a constructor parameter, so it is computed in init rather than read from JSON.
         */
        val updateEndTime: Date

        init {
            // With no start time the current clock is used, so the end time depends on when the
            // notice was built.
            val startTimeMs = updateStartTime?.time ?: System.currentTimeMillis()
            // For example, a start of 1,000,000 ms with a 30-minute duration gives 1,000,000 +
            // 1,800,000 = 2,800,000 ms.
            val endTimeMs = TimeUnit.MINUTES.toMillis(updateDurationMin) + startTimeMs
            updateEndTime = Date(endTimeMs)
        }
    }

    /**
     * A null or empty updateNotices gives null for both dates; a first notice without a start time
     * gives a null startDate but a non-null endDate.
     */
    override fun mapToDomainModel(): SystemUpdateDomainModel = SystemUpdateDomainModel(
        enabled = enabled ?: false,
        checkInterval = checkInterval ?: 0,
        startDate = updateNotices?.firstOrNull()?.updateStartTime,
        endDate = updateNotices?.firstOrNull()?.updateEndTime
    )
}
