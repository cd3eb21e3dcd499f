package com.dalneria.handler

/**
 * Suspends until the handler's database log update use case returns.
 */
suspend fun updateDbLogs(handler: WebViewHandler) {
    handler.updateDBLogsUseCase()
}
