/*
 * Opens a URL in a modal web view screen, carrying over chosen sessionStorage entries from the
 * main web view. Each key is read by suspending until the page's JavaScript callback resumes the
 * coroutine, then the URL, the side menu header divider's top offset and the collected map become
 * navigation arguments.
 */
package com.dalneria.casino

import androidx.navigation.fragment.findNavController
import com.dalneria.domain.model.UICommand
import com.dalneria.extensions.safelyNavigate
import com.dalneria.presentation.model.SessionStorageData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Open web view in modal
 *
 * @param cmd UICommand
 */
suspend fun HomeFragment.openWebViewInModal(cmd: UICommand) {
    // get SessionStorage data and pass to WebViewModal
    suspend fun retrieveSessionStorageData(cmd: UICommand.OpenWebViewInModal) = mutableMapOf<String, String>().apply {
        // Keys are read one after another; each value is stored as evaluateJavascript reports it,
        // which is the JSON form of the result.
        cmd.sessionStorageKeys.forEach { key ->
            suspendCoroutine<String?> { continuation ->
                binding.contentHome.mainWebview.evaluateJavascript("javascript:window.sessionStorage.getItem('$key')") { data ->
                    continuation.resume(data)
                }
            }?.also { item -> put(key, item) }
        }
    }

    // Throws ClassCastException for any other command type.
    val openModalCommand: UICommand.OpenWebViewInModal = cmd as UICommand.OpenWebViewInModal
    val data: MutableMap<String, String> = retrieveSessionStorageData(openModalCommand)

    val action: HomeFragmentDirections.ActionMainToWebViewModal = HomeFragmentDirections.actionMainToWebViewModal(
        openModalCommand.url,
        binding.sideMenu.headerDivider.top,
        SessionStorageData(data)
    )
    findNavController().safelyNavigate(action)
}
