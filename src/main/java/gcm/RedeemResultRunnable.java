/*
 * Reports a redeem outcome to the in-app message page by running JavaScript in
 * WebViewHolder.webView, passing the status code only on failure, for example redeemFailure(404).
 */
package gcm;

import vb.WebViewHolder;

public final class RedeemResultRunnable implements Runnable {
    public final int code;
    public final boolean success;

    public RedeemResultRunnable(boolean success, int responseCode) {
        this.success = success;
        this.code = responseCode;
    }

    @Override
    public void run() {
        if (this.success) {
            WebViewHolder.webView.loadUrl("javascript:InAppMessage.redeemSuccess();");
        } else {
            WebViewHolder.webView.loadUrl("javascript:InAppMessage.redeemFailure(" + this.code + ");");
        }
    }
}
