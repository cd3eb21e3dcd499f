package com.dalneria.notification.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each subclass carries its own type string beside title; the ACTION_TYPE_* constants hold the
 * expected values of that key.
 */
sealed class Action(
    open val title: String,
) {

    /**
     * Moshi finds this class's adapter by the name Action_CloseJsonAdapter, so renaming one means
     * renaming the other.
     */
    @JsonClass(generateAdapter = true)
    data class Close(

        // Action type, can be one of the following: Forward, OpenGame, Close
        @Json(name = ACTION_TYPE_KEY)
        val type: String,

        @Json(name = "title")
        override val title: String,

        ) : Action(title) {
        override fun toString(): String = "{ type: '$type', title: '$title' }"
        companion object {
            const val ACTION_TYPE_CLOSE = "close"
        }
    }

    @JsonClass(generateAdapter = true)
    data class Forward(

        // Action type, can be one of the following: Forward, OpenGame, Close
        @Json(name = ACTION_TYPE_KEY)
        val type: String,

        @Json(name = "title")
        override val title: String,

        @Json(name = "action")
        val action: ForwardAction,

        ) : Action(title) {

    override fun toString(): String = "{ type: '$type', title: '$title', action: { actionIdentifier: '${action.actionIdentifier}', isNavigation: ${action.isNavigation} } }"
        /**
         * isNavigation falls back to false when the key is absent.
         */
        @JsonClass(generateAdapter = true)
        data class ForwardAction(

            @Json(name = "actionIdentifier")
            val actionIdentifier: String,

            @Json(name = "isNavigation")
            val isNavigation: Boolean = false,
        )
        companion object {
            const val ACTION_TYPE_FORWARD = "forward"
        }
    }

    @JsonClass(generateAdapter = true)
    data class Game(

        // Action type, can be one of the following: Forward, OpenGame, Close
        @Json(name = ACTION_TYPE_KEY)
        val type: String,

        @Json(name = "title")
        override val title: String,

        @Json(name = "action")
        val action: GameAction) : Action(title) {

        /**
         * gamePortrait and gameLandscape fall back to true when absent; gameName and
         * gameMobileRatio accept JSON null.
         */
        @JsonClass(generateAdapter = true)
        data class GameAction(
            // Game Code: required
            @Json(name = "gameCode")
            val gameCode: String,

            // Game Provider: required
            @Json(name = "gameProvider")
            val gameProvider: String,

            // Integration Provider: required
            @Json(name = "integrationProvider")
            val integrationProvider: String,

            // RGS Provider: required
            @Json(name = "rgsProvider")
            val rgsProvider: String,

            @Json(name = "gameMode")
            val gameMode: String,
            // Game Name: nullable
            @Json(name = "gameName")
            val gameName: String?,
            // Game Portrait: optional, default: true
            @Json(name = "gamePortrait")
            val gamePortrait: Boolean = true,
            // Game Landscape: optional, default: true
            @Json(name = "gameLandscape")
            val gameLandscape: Boolean = true,
            // Game Mobile Ratio: nullable
            @Json(name = "gameMobileRatio")
            val gameMobileRatio: String?,
        )
        companion object {
            /**
             * The wire value is "openGame", not the class name.
             */
            const val ACTION_TYPE_GAME = "openGame"
        }
    }
    companion object {
        /**
         * This names the type key for all three actions. The Close and Forward adapters spell
         * "type" literally, so change both together.
         */
        const val ACTION_TYPE_KEY = "type"
    }
}
