/*
 * Handles a campaign redeem response by posting a RedeemResultRunnable with the status code and
 * outcome to the context's main looper, so the web view is reached on the main thread; the base
 * class also logs failures.
 */
package gcm;

import android.content.Context;
import android.os.Handler;

import cz.msebera.android.httpclient.Header;

import java.lang.ref.WeakReference;

public final class RedeemResponseHandler extends BaseResponseHandler {
    public WeakReference<Context> contextRef;

    public RedeemResponseHandler(Context context) {
        super("RedeemResponseHandler", "Failed to redeem campaign: ");
        this.contextRef = new WeakReference<>(context);
    }

    public void notifyRedeemResult(int responseCode, boolean success) {
        Context context = this.contextRef.get();
        // A collected context drops the result silently.
        if (context == null) {
            return;
        }
        new Handler(context.getMainLooper()).post(new RedeemResultRunnable(success, responseCode));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String error, Throwable throwable) {
        super.onFailure(statusCode, headers, error, throwable);
        notifyRedeemResult(statusCode, false);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        notifyRedeemResult(statusCode, true);
    }
}
