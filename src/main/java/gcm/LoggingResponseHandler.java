/*
 * Response handler under the ConnectionManager tag that logs the given string on failure and the
 * response body on success.
 */
package gcm;

import cz.msebera.android.httpclient.Header;

public class LoggingResponseHandler extends BaseResponseHandler {
    public LoggingResponseHandler(String logString) {
        super("ConnectionManager", logString);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        wb.Logger2.d(this.tag, "Success: " + response);
    }
}
