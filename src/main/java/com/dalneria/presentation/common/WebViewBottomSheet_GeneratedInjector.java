/*
 * Injection entry point that is called once from the bottom sheet's attach.
 */
package com.dalneria.presentation.common;

public interface WebViewBottomSheet_GeneratedInjector {
    void injectWebViewBottomSheet(WebViewBottomSheet webViewBottomSheet);
}
