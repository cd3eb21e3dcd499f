/*
 * Describes one navigation entry read from configuration JSON and turns it into a
 * NavigationItemDomainModel. Absent optional keys take the defaults shown, while type and
 * platforms have no default and must be supplied. mapToDomainModel copies the flat fields across
 * and spreads the nested Conditional flags into separate domain properties.
 */
package com.dalneria.data.configuration.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dalneria.data.baseentity.Entity
import com.dalneria.domain.configuration.models.NavigationItemDomainModel

@JsonClass(generateAdapter = true)
data class Item(

    @Json(name = "type") val type: String,
    @Json(name = "appLabel") val appLabel: String = "",
    @Json(name = "appAction") val appAction: String = "",
    @Json(name = "externalUrl") val externalUrl: Boolean = false,
    @Json(name = "link") val link: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "fullWidth") val fullWidth: Boolean = false,
    @Json(name = "platforms") val platforms: Platform,
    @Json(name = "conditional") val conditional: Conditional = Conditional(),
    @Json(name = "customImage") val customImage: String = "",

    ) : Entity {
    override fun mapToDomainModel(): NavigationItemDomainModel {
        // Destructuring binds by position through Conditional's componentN functions, not by name,
        // so the order of Conditional's components decides which flag lands in each of these five
        // variables.
        val (loggedIn, loggedOut, playModeOnly, showLandscape, showPortrait) =
            conditional
        return NavigationItemDomainModel(
            type = type,
            appLabel = appLabel,
            appAction = appAction,
            externalUrl = externalUrl,
            link = link,
            image = image,
            customImage = customImage,
            fullWidth = fullWidth,
            loggedIn = loggedIn,
            loggedOut = loggedOut,
            playModeOnly = playModeOnly,
            showLandscape = showLandscape,
            showPortrait = showPortrait,
        )
    }
}
