package vb;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.events.WebViewRedeemEvent;

import wb.EventBus;

/**
 * Stand-in for the Xtremepush SDK's in-app message view (not served): a dialog holding a WebView
 * with the message's HTML. The page redeems an offer through window.XPushBridge.redeem(actionId),
 * posted as a WebViewRedeemEvent; the result comes back as InAppMessage.redeemSuccess() or
 * redeemFailure(code) (gcm.RedeemResultRunnable).
 */
public final class WebViewHolder {
    public static WebView webView;
    public static Message currentMessage;
    public static boolean visibleOnPause;
    public static boolean loaded;

    public final Dialog dialog;

    public WebViewHolder(Activity activity) {
        this.dialog = new Dialog(activity);
    }

    public void show(Message message) {
        WebView view = new WebView(dialog.getContext());
        view.getSettings().setJavaScriptEnabled(true);
        view.addJavascriptInterface(new Bridge(), "XPushBridge");
        view.loadDataWithBaseURL(null, message.inapp, "text/html", "UTF-8", null);
        dialog.setContentView(view);
        dialog.show();
        webView = view;
        currentMessage = message;
        loaded = true;
    }

    public static boolean isVisible() {
        return webView != null && webView.isShown();
    }

    public static void clear() {
        webView = null;
        currentMessage = null;
        loaded = false;
    }

    static final class Bridge {
        @JavascriptInterface
        public void redeem(String actionId) {
            EventBus.getInstance().post(new WebViewRedeemEvent(actionId));
        }
    }
}
