/*
 * Base for text HTTP response handlers that share a log tag and a failure prefix; on failure it
 * logs the prefix, the error body and the throwable's message under that tag.
 */
package gcm;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import wb.Logger2;

public abstract class BaseResponseHandler extends TextHttpResponseHandler {
    public final String failureMessage;
    public final String tag;

    public BaseResponseHandler(String tag, String failureMessage) {
        this.failureMessage = failureMessage;
        this.tag = tag;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String error, Throwable throwable) {
        Logger2.d(tag, failureMessage + error + ";\n" + throwable.getMessage());
    }
}
