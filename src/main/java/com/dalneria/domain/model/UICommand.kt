/*
 * A sealed hierarchy of UI commands, each also a DomainModel. Commands without data are singleton
 * objects, and the others carry their values as data-class properties, so a when over UICommand
 * can be exhaustive.
 */
package com.dalneria.domain.model

import com.dalneria.domain.base.model.DomainModel
import com.dalneria.domain.rsieventbus.RSIEvent

sealed class UICommand : DomainModel {
    object SetMenus : UICommand()
    data class UpdateTournamentButton(val eventId: Int, val minutes: Long, val seconds: Long) : UICommand()
    object OpenJurisdictionSelection : UICommand()
    data class ShareBetslip(val url: String, val text: String, val subject: String) : UICommand()
    data class OpenWebViewInModal(val sessionStorageKeys: List<String>, val url: String) : UICommand()
    object CloseWebViewInModal : UICommand()
    /**
     * Reuses the payload type nested in RSIEvent.OpenGarsavex instead of declaring its own fields.
     */
    data class Garsavex(val payload: RSIEvent.OpenGarsavex.Payload) : UICommand()
    object MaintenanceComplete : UICommand()
    object ReloadPage : UICommand()
    object RefreshData : UICommand()
    data class EvaluateScript(val script: String) : UICommand()
    data class LoadUrlInWebView(val url: String) : UICommand()
    data class SelectCage(val cageCode: String) : UICommand()
    object FinishMainActivity : UICommand()
}
